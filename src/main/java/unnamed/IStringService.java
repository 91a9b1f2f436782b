/*
 * Binder interface with three string calls, plus the Stub and Proxy pair that carries them between
 * processes. Stub.asInterface turns an IBinder into an IStringService: it returns a local
 * implementation when one is found, and otherwise a Proxy. Each Proxy method writes an interface
 * token and its argument into a Parcel, sends it with a transaction code, and reads a string back.
 * On the receiving side, Stub.onTransact matches the code, checks the token, calls the subclass's
 * method and writes the result. Both sides build their descriptor strings at runtime with the same
 * kind of byte routine.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IStringService extends IInterface
{
    String decodeKey(String key) throws RemoteException;

    String getDefault() throws RemoteException;

    String getValue(String key) throws RemoteException;

    abstract class Stub extends Binder implements IStringService
    {
        private static final String DESCRIPTOR =
                Stub.decodeObfuscatedString("", 78);

        public Stub()
        {
        }

        /**
         * Turns a string of character pairs into bytes, then undoes a chained XOR. Every byte
         * after the first is XORed with the previous restored byte and with shift ^ 72, so each
         * output byte depends on all earlier ones. Example: shift 78 gives the key 78 ^ 72 = 6.
         */
        private static String decodeObfuscatedString(String decryptionString, int shift)
        {
            try
            {
                byte[] s = new byte[decryptionString.length() / 2];
                char[] enc = decryptionString.toCharArray();
                for (int i = 0; i < s.length; i++)
                {
                    // Each pair of characters yields one byte. The first character's position in
                    // the alphabet string gives the high four bits and the second's gives the low
                    // four, so an odd trailing character is dropped.
                    s[i] = (byte) (((("".indexOf(enc[i * 2])) << 4) |
                            (("".indexOf(enc[i * 2 + 1]))))
                    );
                }
                int s_len = s.length;

                // The first byte only has the fixed mask removed, and it then seeds the chain.
                s[0] = (byte) ((s[0] ^ 114));
                byte k_i = (byte) (shift ^ 72);
                byte s_i_1 = s[0];
                for (int i = 1; i < s_len; i++)
                {
                    byte s_i = s[i];
                    s_i = (byte) ((s_i ^ s_i_1) ^ k_i);
                    // The restored byte, not the input byte, is carried into the next step.
                    s_i_1 = s_i;
                    s[i] = s_i;
                }

                return new String(s, "");
            }
            catch (Exception e)
            {
                // Any exception is printed and turned into an empty string, so callers never see
                // the error.
                e.printStackTrace();
            }
            return "";
        }

        public static IStringService asInterface(IBinder obj)
        {
            // A null binder yields null rather than a Proxy around nothing.
            if (obj == null)
            {
                return null;
            }
            // If queryLocalInterface finds an object implementing this interface, it is used
            // directly and no Parcel round trip happens; otherwise every call goes through a
            // Proxy.
            IInterface iin = obj.queryLocalInterface(Stub.decodeObfuscatedString("", 28));
            if (iin instanceof IStringService)
            {
                return (IStringService) iin;
            }
            return new Stub.Proxy(obj);
        }

        public static IStringService getDefaultImpl()
        {
            return Stub.Proxy.sDefaultImpl;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException
        {
            // The descriptor is rebuilt on every incoming transaction. It is used both to answer
            // interface queries and to check each caller's token.
            String descriptor = Stub.decodeObfuscatedString("", 66);

            switch (code)
            {
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_getDefault:
                {
                    // enforceInterface rejects a Parcel whose token does not match the descriptor
                    // before any argument is read.
                    data.enforceInterface(descriptor);
                    String _result0 = this.getDefault();
                    // The no-exception header is written first so that the Proxy's readException
                    // finds success before it reads the string.
                    reply.writeNoException();
                    reply.writeString(_result0);
                    return true;
                }
                case TRANSACTION_getValue:
                {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _result1 = this.getValue(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result1);
                    return true;
                }
                case TRANSACTION_decodeKey:
                {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _result2 = this.decodeKey(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result2);
                    return true;
                }
            }
            // Codes not listed above fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IStringService
        {

            /**
             * Same pair-to-byte and chained XOR scheme as the Stub helper, but with mask 11 and
             * key shift ^ 103. Example: shift 67 gives 67 ^ 103 = 36.
             */
            private static String decodeDescriptor(String decryptionString, int shift) {
                try
                {
                    byte[] s = new byte[decryptionString.length() / 2];
                    char[] enc = decryptionString.toCharArray();
                    for (int i = 0; i < s.length; i++)
                    {
                        s[i] = (byte) (((("".indexOf(enc[i * 2])) << 4) |
                                (("".indexOf(enc[i * 2 + 1]))))
                        );
                    }
                    int s_len = s.length;

                    s[0] = (byte) ((s[0] ^ 11));
                    byte k_i = (byte) (shift ^ 103);
                    byte s_i_1 = s[0];
                    for (int i = 1; i < s_len; i++)
                    {
                        byte s_i = s[i];
                        s_i = (byte) ((s_i ^ s_i_1) ^ k_i);
                        s_i_1 = s_i;
                        s[i] = s_i;
                    }

                    return new String(s, "");
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                return "";
            }

            private IBinder mRemote;

            /**
             * Fallback used by every Proxy method when transact returns false. If it is null, no
             * fallback is taken and the reply is read as usual.
             */
            public static IStringService sDefaultImpl;

            Proxy(IBinder remote)
            {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                return mRemote;
            }

            @Override
            public String getDefault() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try
                {
                    // The token written here must match the descriptor that the Stub side
                    // enforces, or the call is rejected there.
                    _data.writeInterfaceToken(Proxy.decodeDescriptor("", 67));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getDefault, _data, _reply, 0);
                    // A false result from transact means the remote side did not handle the code.
                    // Only then, and only if a default implementation is set, is the call
                    // delegated to it.
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        return Stub.getDefaultImpl().getDefault();
                    }
                    // readException rethrows any exception the remote side recorded, before the
                    // result is read.
                    _reply.readException();
                    _result = _reply.readString();
                }
                finally
                {
                    // Both Parcels are recycled on every path, including the early return to the
                    // default implementation.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getValue(String _arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try
                {
                    _data.writeInterfaceToken(Proxy.decodeDescriptor("", 115));
                    _data.writeString(_arg0);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getValue, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        return Stub.getDefaultImpl().getValue(_arg0);
                    }
                    _reply.readException();
                    _result = _reply.readString();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String decodeKey(String _arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try
                {
                    _data.writeInterfaceToken(Proxy.decodeDescriptor("", 81));
                    _data.writeString(_arg0);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_decodeKey, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        return Stub.getDefaultImpl().decodeKey(_arg0);
                    }
                    _reply.readException();
                    _result = _reply.readString();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * These codes run consecutively from FIRST_CALL_TRANSACTION, and both Proxy and Stub use
         * them. Changing the order changes what each side means by a code.
         */
        static final int TRANSACTION_getDefault = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getValue = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_decodeKey = (IBinder.FIRST_CALL_TRANSACTION + 2);
    }
}
