// Stand-in for the ID-card SDK's native session mode (libidcard_captor): which side of the card is captured.
package com.cytalin.face.idcardcaptorsdk.nativecode.session_manager;

public enum NativeSessionMode {
    PRIMARY,
    SECONDARY
}
