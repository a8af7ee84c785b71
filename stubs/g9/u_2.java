// Stub of a Firebase Auth internal (PhoneAuthCredential, minified g9.u_2), named only by the kept library-internal TaskHolder: declaration only, never reached.
package g9;

public class u_2 {
    public u_2(String verificationId, String smsCode, boolean autoCreate, String phoneNumber, boolean temporaryProof, String proof, String mfaPendingCredential) {
    }
}
