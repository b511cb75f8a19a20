/*
 * Builds two lookup tables, indexed by constant ordinal, that translate SSLEngineResult Status and
 * HandshakeStatus constants into fixed case numbers. Status constants map to 1 to 4 and
 * HandshakeStatus constants map to 1 to 5. Any slot left unset stays 0.
 */
package unnamed;

import javax.net.ssl.SSLEngineResult.HandshakeStatus;
import javax.net.ssl.SSLEngineResult.Status;

public final class HandshakeStatusMap {

    public static int[] handshakeStatusOrdinals;
    public static int[] statusOrdinals;

    static {
        // Sizing from values() makes every ordinal a valid index. For example,
        // statusOrdinals[Status.CLOSED.ordinal()] ends up as 4.
        statusOrdinals = new int[Status.values().length];
        try {
            HandshakeStatusMap.statusOrdinals[Status.OK.ordinal()] = 1;
        }
        catch(NoSuchFieldError e) {}
        try {
            HandshakeStatusMap.statusOrdinals[Status.BUFFER_UNDERFLOW.ordinal()] = 2;
        }
        catch(NoSuchFieldError e) {}
        try {
            HandshakeStatusMap.statusOrdinals[Status.BUFFER_OVERFLOW.ordinal()] = 3;
        }
        catch(NoSuchFieldError e) {}
        try {
            HandshakeStatusMap.statusOrdinals[Status.CLOSED.ordinal()] = 4;
        }
        catch(NoSuchFieldError e) {}
        // Filled the same way as statusOrdinals, running from FINISHED as 1 through
        // NOT_HANDSHAKING as 5.
        handshakeStatusOrdinals = new int[HandshakeStatus.values().length];
        try {
            HandshakeStatusMap.handshakeStatusOrdinals[HandshakeStatus.FINISHED.ordinal()] = 1;
        }
        catch(NoSuchFieldError e) {}
        try {
            HandshakeStatusMap.handshakeStatusOrdinals[HandshakeStatus.NEED_UNWRAP.ordinal()] = 2;
        }
        catch(NoSuchFieldError e) {}
        try {
            HandshakeStatusMap.handshakeStatusOrdinals[HandshakeStatus.NEED_WRAP.ordinal()] = 3;
        }
        catch(NoSuchFieldError e) {}
        try {
            HandshakeStatusMap.handshakeStatusOrdinals[HandshakeStatus.NEED_TASK.ordinal()] = 4;
        }
        catch(NoSuchFieldError e) {}
        try {
            HandshakeStatusMap.handshakeStatusOrdinals[HandshakeStatus.NOT_HANDSHAKING.ordinal()] = 5;
        }
        catch(NoSuchFieldError e) {}
    }
}
