package com.LORROTEC;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;

/**
 * Reads incoming SMS aloud and may reply. Work is done only when a Krider parent is set and
 * running.
 */
public class SMSApp extends BroadcastReceiver {

    /** The SMS PDU name. */
    public static final String SMS_EXTRA_NAME = "pdus";
    
    /** The singleton instance of the class. */
    public static SMSApp instance;
    
    public Krider myParent;

    /** The phone number of the sender. */
    private String phoneNumber;

    /**
     * Gets the instance.
     * 
     * @return the instance
     */
    public static SMSApp getInstance() {
        if (instance == null)
            instance = new SMSApp();
        return instance;
    }

    /**
     * Sets the krider instance.
     * 
     * @param kRider
     *            the new krider instance
     */
    public void setParent(Krider kRider) {
        myParent = kRider;
    }

    /*
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Uses the shared instance rather than this object, because a receiver created by the
        // system has no parent set. Only the instance given setParent can speak.
        if (getInstance().myParent == null) {
            // there is no available krider instance so can't send message
            return;
        } else if (!getInstance().myParent.appRunning) {
            // krider instance is not running so can't send msg
            return;
        } else {
            String senderStr = "";
            Bundle bundle = intent.getExtras();
            String msgStr = "";
            // When the intent carries no extras, nothing is spoken and no reply is checked.
            if (bundle != null) {
                // get the sms message from bundle
                Object[] pdusObj = (Object[]) bundle.get(SMS_EXTRA_NAME);
                // build the msg details from each sms object
                for (int i = 0; i < pdusObj.length; i++) {
                    // create a sms object from the pdu
                	SmsMessage currentMessage = SmsMessage.createFromPdu((byte[]) pdusObj[i]);
                	
                    // get the phone number
                    phoneNumber = currentMessage.getOriginatingAddress();                    
                    senderStr = getInstance().myParent.getContactNameByNumber(context, phoneNumber);
                    // When no contact matches, the raw number is spoken instead.
                    if (senderStr == null) senderStr = phoneNumber;
                    senderStr = getInstance().myParent.getStringResources().getString(67, new String[]{senderStr});
                    //Add the message to the speech que
                    getInstance().myParent.addMessages(senderStr);
                    // get the message body
                    msgStr = getInstance().myParent.getStringResources().getString(68, new String[]{currentMessage.getMessageBody()});
                    //Add the message to the speech que
                    getInstance().myParent.addMessages(msgStr);
                }
                // speak the received message
                getInstance().myParent.readQuedMesages();
                // check if we need to reply by sms
                getInstance().myParent.checkNeedReplyForSMS(phoneNumber);
            }
        }
    }

    /**
     * Sends the message to the given phone number.
     * 
     * @param phoneNumber
     *            the phone number
     * @param msg
     *            the message to send
     */
    public void sendMessage(String phoneNumber, String msg) {
        // Reports success once the send is handed to SmsManager. Only IllegalArgumentException,
        // such as an empty number or message, is reported as failure.
        SmsManager sms = SmsManager.getDefault();
        try {
            sms.sendTextMessage(phoneNumber, null, msg, null, null);
            // speak that message was sent
          	 getInstance().myParent.speak(155);                
        } catch (IllegalArgumentException ex) {
        	 getInstance().myParent.speak(156);        
        }
    }	
	
}
