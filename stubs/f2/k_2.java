// Stand-in for the ads SDK (no registry here serves it): the ads client; nothing is loaded, no network.
package f2;

public class k_2 {}
