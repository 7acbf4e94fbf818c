// Stand-in for the ads SDK (no registry here serves it): the ad load error; nothing is loaded, no network.
package z1;

public class i_2 {}
