// Stand-in for the ads SDK (no registry here serves it): the ad callback; each method does nothing unless overridden, no network.
package androidx.activity.result;

public class d_2 {
    public void b() {}

    public void c(z1.i_2 error) {}

    public void d(Object ad) {}
}
