/*
 * Binder stub that accepts transaction codes 2 to 8. For each code it reads and discards the
 * arguments, checks with ParcelChecks.ensureEnd that nothing is left, and replies with no
 * exception; any other code returns false. Its CdnConfigHelper callbacks are all empty, so a call
 * through this stub does nothing beyond consuming its Parcel.
 */
package unnamed;

import android.os.Parcel;

public final class RemotePlayerStub extends BinderStub implements CdnConfigHelper {
  public RemotePlayerStub(String descriptor, int ver) {
    super(descriptor, ver);
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply) {
    switch (code) {
      case 2:
        {
          CallbackData.fromBinder(data.readStrongBinder());
          data.readString();
          ParcelChecks.ensureEnd(data);
          break;
        }
      // Code 3 reads no arguments and skips the end check.
      case 3:
        break;
      case 4:
        {
          data.createIntArray();
          ParcelChecks.ensureEnd(data);
          break;
        }
      case 5:
        {
          data.createByteArray();
          ParcelChecks.ensureEnd(data);
          break;
        }
      case 6:
        {
          data.readInt();
          ParcelChecks.ensureEnd(data);
          break;
        }
      case 7:
        {
          data.readInt();
          ParcelChecks.ensureEnd(data);
          break;
        }
      case 8:
        {
          CallbackData.fromBinder(data.readStrongBinder());
          data.readString();
          data.readString();
          ParcelChecks.ensureEnd(data);
          break;
        }
      default:
        return false;
    }
    reply.writeNoException();
    return true;
  }

  @Override
  public final void onResult(CallbackData data) {}

  @Override
  public final void onStart() {}

  @Override
  public final void onErrorCode(int errorCode) {}

  @Override
  public final void onClose() {}

  @Override
  public final void onProgressChanged(int progress) {}

  @Override
  public final void onBytes(byte[] data) {}
}
