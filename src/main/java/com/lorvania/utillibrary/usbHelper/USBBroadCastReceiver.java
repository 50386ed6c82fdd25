/*
 * Turns USB broadcasts (permission results, attach and detach) into calls on one registered
 * listener. onReceive switches on the intent action, reads the UsbDevice extra and forwards it to
 * the matching UsbEventListener method. Events that arrive while no listener is set are dropped.
 */
package com.lorvania.utillibrary.usbHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

public class USBBroadCastReceiver extends BroadcastReceiver {

    private UsbEventListener listener;

    public interface UsbEventListener {
        void onDeviceAttached(UsbDevice device);
        void onDeviceDetached(UsbDevice device);
        void onPermissionGranted(UsbDevice device);
        void onPermissionDenied(UsbDevice device);
    }

    /**
     * The permission request must carry this same action for its result to reach the first case
     * below.
     */
    public static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Actions other than the three cases fall through the switch with no effect.
        switch (action){
            case ACTION_USB_PERMISSION:
                UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                // A missing extra defaults to false, so it is handled as a denial.
                boolean granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);

                if(granted){
                    if (device!= null){
                        if (listener!= null){
                            listener.onPermissionGranted(device);
                        }
                    }
                } else {
                    // Unlike the grant path, this runs without a device check, so
                    // onPermissionDenied may receive null.
                    if (listener!= null){
                        listener.onPermissionDenied(device);
                    }
                }
                break;
            case UsbManager.ACTION_USB_DEVICE_ATTACHED:
                device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (device!= null){
                    if (listener!= null){
                        listener.onDeviceAttached(device);
                    }
                }
                break;
            case UsbManager.ACTION_USB_DEVICE_DETACHED:
                device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (device!= null){
                    if (listener!= null){
                        listener.onDeviceDetached(device);
                    }
                }
                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null silences all callbacks.
     */
    public void setListener(UsbEventListener listener){
        this.listener = listener;
    }
}
