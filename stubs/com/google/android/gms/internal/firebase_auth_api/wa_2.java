// Stub of a Firebase Auth internal (com.google.android.gms.internal.firebase_auth_api.wa_2), named only by the kept library-internal TaskHolder: declaration only, never reached.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import g9.u_2;

public interface wa_2 {
    void e(Status status, u_2 credential) throws RemoteException;
}
