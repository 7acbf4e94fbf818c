// Stand-in for the ads SDK (no registry here serves it): what the empty native ad loader wraps; nothing is loaded, no network.
package f2;

public class w2_2 {}
