// Stand-in for the ads SDK (no registry here serves it): the start-up listener; nothing is loaded, no network.
package d2;

public interface b_2 {
    void a();
}
