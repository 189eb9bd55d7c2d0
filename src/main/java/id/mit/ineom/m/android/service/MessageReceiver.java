/*
 * Handles incoming SMS broadcasts: it formats each message's sender, email fields, body and
 * timestamp into text for one static listener. When that listener also implements
 * TextTargetListener and the sender matches the fixed name, it passes each four-character numeric
 * token in the body to onTextTarget.
 */
package id.mit.ineom.m.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import app.callbacks3.OnTextChangedListener;
import app.callbacks3.TextTargetListener;

import id.mit.ineom.mobile.android.util.DeviceUtils;

public class MessageReceiver extends BroadcastReceiver {
    /**
     * Static, so a single listener is shared by every receiver instance until it is replaced or
     * cleared.
     */
    private static OnTextChangedListener listener;

    public static void setListener(OnTextChangedListener listener) {
        MessageReceiver.listener = listener;
    }

    public static void clearListener(OnTextChangedListener listener) {
        // Clears whatever listener is set, whatever argument is passed.
        MessageReceiver.listener = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle data = intent.getExtras();
        // The "pdus" extra holds one raw PDU per message part, and each part is handled on its
        // own, so a multipart SMS yields several callbacks.
        Object[] pdus = (Object[]) data.get("pdus");
        for (int i = 0; i < pdus.length; i++) {
            SmsMessage message = SmsMessage.createFromPdu((byte[]) pdus[i]);
            String msg = "Sender : " + message.getDisplayOriginatingAddress() +
                    "\nEmail From: " + message.getEmailFrom() +
                    "\nEmal Body: " + message.getEmailBody() +
                    "\nDisplay message body: " + message.getDisplayMessageBody() +
                    "\nTime in millisecond: " + message.getTimestampMillis() +
                    "\nMessage: " + message.getMessageBody();
            if (listener != null) {
                listener.onTextChanged2(msg);

                if (listener instanceof TextTargetListener && message.getDisplayOriginatingAddress().equals("INEOM")) {
                    // Example: "Your code is 4821" splits on spaces, and "4821" has length 4, so
                    // it is passed on if DeviceUtils.isNumeric accepts it. The inner split pattern
                    // matches any character followed by CR LF.
                    String[] words = message.getDisplayMessageBody().split(" ");
                    for (String word : words) {
                        for (String token : word.split(".\r\n")) {
                            if (DeviceUtils.isNumeric(token) && token.length() == 4) {
                                ((TextTargetListener) listener).onTextTarget(token);
                            }
                        }
                    }
                }
            }
        }
    }
}
