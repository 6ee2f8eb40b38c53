/*
 * A Firebase messaging service that stores each incoming message and each new registration token
 * as a row through MyContentProvider. Other code can then read them from the message and token
 * tables.
 */
package ralrarex.android.plugin.notification;

import android.content.ContentValues;

import com.ggkwguvkvzkj.mOmoqUqGcBXBa;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;

import ralrarex.android.plugin.provider.MyContentProvider;

public class FCMMessageService extends FirebaseMessagingService {
static {
mOmoqUqGcBXBa.classesab0(106);
}

@Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        ContentValues values = new ContentValues();
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // Data-only messages carry no notification part. In that case the title and body keys are
        // omitted, and those columns stay NULL.
        if (notification != null) {
            values.put("title", notification.getTitle());
            values.put("body", notification.getBody());
        }
        // The data map is stored as JSON text, for example {"k":"v"}; an empty map gives {}.
        values.put("data", new JSONObject(remoteMessage.getData()).toString());
        getContentResolver().insert(MyContentProvider.getUri("message"), values);
    }

@Override
    public void onNewToken(String token) {
        ContentValues values = new ContentValues();
        values.put("token", token);
        getContentResolver().insert(MyContentProvider.getUri("token"), values);
    }
}
