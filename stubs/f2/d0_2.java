// Stand-in for the ads SDK (no registry here serves it): the native ad loader builder; builds a loader that loads nothing, no network.
package f2;

import android.os.RemoteException;

public class d0_2 {
    public void j2(e3.t30 listener) throws RemoteException {}

    public v2_2 a() throws RemoteException { return new v2_2(new w2_2()); }
}
