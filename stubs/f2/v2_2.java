// Stand-in for the ads SDK (no registry here serves it): the empty native ad loader; nothing is loaded, no network.
package f2;

public class v2_2 {
    public v2_2(w2_2 inner) {}
}
