/*
 * Binder that registers itself under a descriptor and routes incoming transactions. System codes
 * go to Binder; user codes must carry the matching interface token. Both then fall through to
 * handleTransaction.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceBinder extends Binder implements IInterface {

  public InterfaceBinder(final String descriptor) {
    // Registers this object, so that local lookups of the descriptor return it directly.
    attachInterface(this, descriptor);
  }

  @Override
  public final boolean onTransact(
      final int code,
      final Parcel data,
      final Parcel reply,
      final int flags)
          throws RemoteException {
    boolean res = false;
    // Codes above the user range are system transactions handled by Binder itself
    if (code > 0xFFFFFF) {
      res = super.onTransact(code, data, reply, flags);
    } else {
      // Throws a SecurityException if the caller wrote a different interface token.
      data.enforceInterface(getInterfaceDescriptor());
    }
    if (res) {
      return true;
    } else {
      // Also reached when the Binder default returns false for a system code.
      return handleTransaction(code, data, reply);
    }
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  /**
   * Subclasses override this to handle codes; returning false reports the transaction as
   * unhandled.
   */
  public boolean handleTransaction(
      final int code,
      final Parcel data,
      final Parcel reply) {

    return false;
  }
}
