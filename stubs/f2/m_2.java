// Stand-in for the ads SDK (no registry here serves it): the holder of the ads client; nothing is loaded, no network.
package f2;

public class m_2 {
    public static final m_2 f = new m_2();
    public final k_2 b = new k_2();
}
