// Stand-in for the ads SDK (no registry here serves it): the mediation adapter creator; nothing is loaded, no network.
package e3;

public class a10 {}
