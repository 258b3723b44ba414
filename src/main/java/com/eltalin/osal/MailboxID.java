/*
 * Assigns each mailbox a fixed int id. The values run from 0x01 to 0x47 in declaration order, each
 * used once and none skipped, so an id names exactly one mailbox in this set and code that maps
 * ids back to names can rely on that. Every member is a public static final int compile-time
 * constant, so other classes copy the number into their own code when compiled and see a changed
 * value only after they are recompiled. The class holds no state and no methods.
 */
package com.eltalin.osal;

/**
 * Only static constants are declared, so the ids are read as MailboxID.NAME and no instance is
 * needed.
 */
public class MailboxID {
      
    /** Trace master mailbox id. */
    public static final int MBX_TRACE_MASTER_ID = 0x01;
    /** Power manager mailbox id. */
    public static final int MBX_PWRMGR_ID = 0x02;
    /** DVT server mailbox id. */
    public static final int MBX_DVT_ID = 0x03;
    /** Value server mailbox id. */    
    public static final int MBX_VAL_ID = 0x04;
    /** Position core mailbox id. */
    public static final int MBX_POSCORE_ID = 0x05;
    /** Diagnostic manager mailbox id. */
    public static final int MBX_DIAGMGR_ID = 0x06;
    /** Authentification daemon mailbox id. */
    public static final int MBX_AUTHD_ID = 0x07;
    /** Update manager mailbox id. */
    public static final int MBX_UPDMAN_ID = 0x08;
    /** DoIP manager mailbox id. */
    public static final int MBX_DOIPMAN_ID = 0x09;
    /** Audio manager mailbox id. */
    public static final int MBX_AUDIO_ID = 0x0A;
    /** Flash manager mailbox id */
    public static final int MBX_FLASHMAN_ID = 0x0B;
    
    /** Time manager mailbox id. */
    public static final int MBX_TIMEMAN_ID = 0x0C;
    
    /** spare mailbox id 1. */
    public static final int SPARE_SPI_MBX_1 = 0x0D;
    /** spare mailbox id 2. */
    public static final int SPARE_SPI_MBX_2 = 0x0E;	
    /** spare mailbox id 3. */
    public static final int SPARE_SPI_MBX_3 = 0x0F;
	/** spare mailbox id 4. */
    public static final int SPARE_SPI_MBX_4 = 0x10;
    /** spare mailbox id 5. */	
    public static final int SPARE_SPI_MBX_5 = 0x11;
    
	/** diagnostic mailbox id. */
	public static final int MBX_DIAG_ID = 0x12;
 
    /** ECALL mailbox id. */
    public static final int MBX_ECALL_ID = 0x13;
    
    /** VKMS mailbox id.  */
    public static final int MBX_VKMSMAN_ID = 0x14;
    /** VoiceManager mailbox id.  */    
	public static final int MBX_VOICEMAN_ID = 0x15;

    /** ModemCTRL mailbox id. */
    public static final int MBX_MODEMCTRL_ID = 0x16;

	/** Java message receiver mailbox id. */
    public static final int MBX_JAVA_RECEIVER_ID = 0x17;
    /** Java message sender mailbox id. */
    public static final int MBX_JAVA_SENDER_ID   = 0x18;
    /** Java system mailbox id. */
    public static final int MBX_JAVA_SYSTEM_ID   = 0x19;

    /** Socket manager id. */
    public static final int MBX_SOKMAN_ID = 0x1a;
    /** CAI manager id. */
    public static final int MBX_CAIMAN_ID = 0x1b;
    /** TRACE engine id. */
    public static final int MBX_TRACE_ENGINE_ID = 0x1c;
    /** TRACE TCP. */
    public static final int MBX_TRACE_TCP_ID   = 0x1d;
    /** TRACE gtlm. */
    public static final int MBX_TRACE_GTLM_ID  = 0x1e;
	/** TRACE stub QCDM id. */
	public static final int MBX_TRACESTUB_QCDM_ID = 0x1f;


    /** mailbox connector to IO devices id. */
    public static final int MBX_IOMAN_ID = 0x20;
    /** mailbox socket connection management id. */
    public static final int MBX_SPICONN_ID = 0x21;
    /** EtherMan mailbox id. */
    public static final int MBX_ETHERMAN_ID = 0x22;
    /** pos manager id */
    public static final int MBX_POSMAN_ID = 0x23;
    /** Health manager id */
    public static final int MBX_HEALTHMAN_ID = 0x24;
    /** Diagnostic manager internal id. */
    public static final int MBX_DIAGMGR_INTERNAL_ID = 0x25;
    /** OTALOGD application Id. */
    public static final int MBX_OTALOGD_ID = 0x26;
    /** CoreTISone application Id. */
    public static final int MBX_CORETISONE_ID = 0x27;
    /** libotalog application Id. */
    public static final int MBX_LIBOTALOG_ID = 0x28;
    /** FWUPROXY application Id. */
	public static final int MBX_FWUPROXY_ID = 0x29;
	/** FwuProxy SFLCHECK Socket message receiver */
	public static final int MBX_SFLCHECK_ID = 0x2A;
	/** FwuProxy SETHWVERSION Socket message receiver */
	public static final int MBX_SETHWVERSION_ID = 0x2B;
	/** BOI application Id. */
	public static final int MBX_BOI_ID = 0x2C;
	/** SWLoader application Id. */
	public static final int MBX_SWLOADER_ID = 0x2D;

    /** FDSmanager id */
    public static final int MBX_FDS_ID = 0x2E;
    /** SWupclient mailbox id */
	public static final int MBX_SWUPCLIENT_ID = 0x2F;
    /** WLANmanager mailbox id */
	public static final int MBX_WLANMAN_ID = 0x30;

	/** Audio Legato mailbox id. */
	public static final int MBX_AUDIO_LEGATO_ID = 0x31;

    /** RTM HOM mailbox id. */
    public static final int MBX_RTM_HOM_ID = 0x32;

    /** RTM test mailbox id. */
    public static final int MBX_RTMTEST_ID = 0x33;

    /** RTM test dummy mailbox id. */
    public static final int MBX_RTMTEST_DUMMY_ID = 0x34;
    /** RTM test Java mailbox id. */
    public static final int MBX_RTMTEST_JAVA_ID = 0x35;
    /** ORU flasher mailbox id */
    public static final int MBX_ORUFLASHER_ID = 0x36;

	/** Transport tracker id */
	public static final int MBX_TRANSPORTTRACKER_ID = 0x37;
	/** Mode selector mailbox id */
	public static final int MBX_MODESELEKTOR_ID	= 0x38; 
	/** OS reboot mailbox id */
	public static final int MBX_OSREBOOT_ID	= 0x39; 
	/** Nvram manager mailbox id */
	public static final int MBX_NVRAMMAN_ID	= 0x3A; 


	/** DTLS proxy mailbox id. */
	public static final int MBX_DTLS_PROXY_ID = 0x3B;
	
	/** call for help id */
	public static final int MBX_CALLFORHELP_ID = 0x3C;

    /** Health manager id for Leaf Edge*/
	public static final int MBX_HEALTHMAN_LE_ID = 0x3D;
    /** Manifest manager id */
	public static final int MBX_MANIFESTMAN_ID = 0x3E;
    /** SockGwServer mailbox id*/
	public static final int MBX_SOCKSGW_ID = 0x3F;
    /** Service router mailbox id*/
	public static final int MBX_SERVICEROUTER_ID = 0x40;
    /** MQTT connector mailbox id. */
	public static final int MBX_MQTTGW_PROXY_ID = 0x41;
    /** Sensor mailbox id. */
	public static final int MBX_IDSSENSOR_ID = 0x42;
    /** ViWi mailbox id. */
    public static final int MBX_VIWI_ID = 0x43;
    /** Early diagnostic mailbox id */
	public static final int MBX_EARLYDIAG_ID = 0x44;
    /** OS continue boot mailbox id */
	public final static int MBX_OSCONTINUEBOOT_ID = 0x45;
	
	/** Service registry mailbox id. */
	public final static int MBX_SERVICEREGISTRY_ID = 0x46;
	
	/** IDS system events mailbox id. */
	public final static int MBX_IDSSYSEVENTS_ID = 0x47;
	
}
