// Stand-in for the ads SDK (no registry here serves it): the wrapper of the native ad listener; nothing is loaded, no network.
package e3;

public class t30 {
    public t30(m2.b_2.c_2 listener) {}
}
