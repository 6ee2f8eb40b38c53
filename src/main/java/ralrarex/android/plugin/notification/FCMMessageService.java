package ralrarex.android.plugin.notification;

import com.ggkwguvkvzkj.mOmoqUqGcBXBa;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Receives FCM messages and registration token updates through the two native overrides below.
 */
public class FCMMessageService extends FirebaseMessagingService {
static {
mOmoqUqGcBXBa.classesab0(106);
}

@Override
    public native void onMessageReceived(RemoteMessage remoteMessage);

@Override
    public native void onNewToken(String token);
}
