// Stand-in for the ads SDK (no registry here serves it): the native ad; c_2 is its listener, with nothing to implement, no network.
package m2;

public interface b_2 {
    interface c_2 {}
}
