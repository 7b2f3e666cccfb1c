/*
 * Builds notifications for this app. The constructor registers the notification channel on Android
 * O and later. The builders produce text or big-picture notifications on that channel that open
 * SplashScreenActivity when tapped. loadBitmap downloads an image and returns null on any error,
 * which buildImageNotification turns into a plain text notification.
 */
package app.location;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.bs.ecommerce.ui.activity.SplashScreenActivity;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.huawei.agconnect.apms.instrument.BitmapFactoryInstrumentation;
import com.huawei.agconnect.apms.instrument.Instrumented;
import com.huawei.agconnect.apms.instrument.URLConnectionInstrumentation;
import com.pfcti.clubpromerica.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import app.timing.Analytics;

@Instrumented
public class NotificationHelper extends ContextWrapper
{
	public NotificationManager notificationManager;

	public NotificationHelper(Context base) {
		super(base);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			// From O onward, notifications must name a registered channel, so the channel is
			// created here before any builder uses getChannelId.
			NotificationChannel channel = new NotificationChannel(getChannelId(), getString(R.string.default_notification_channel_desc), NotificationManager.IMPORTANCE_DEFAULT);
			channel.enableLights(true);
			channel.enableVibration(true);
			channel.setLightColor(Color.GREEN);
			channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
			getNotificationManager().createNotificationChannel(channel);
		}
	}

	public int generateNotificationId()
	{
		// The cast keeps the low 32 bits of the milliseconds since boot, so two calls in the same
		// millisecond get the same id.
		return (int) SystemClock.uptimeMillis();
	}

	public Bitmap loadBitmap(String urlString)
	{
		try
		{
			URL url = new URL(urlString);
			// The connection passes through the APM, Analytics and Firebase Performance wrappers
			// in turn and is then cast to HttpURLConnection, so a non-HTTP URL fails the cast and
			// ends in the catch.
			URLConnection urlConnection = URLConnectionInstrumentation.openConnection(url.openConnection());
			Analytics.instrument(urlConnection);
			HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(urlConnection);
			connection.setDoInput(true);
			connection.connect();
			InputStream input = Analytics.getInputStream(connection);
			try
			{
				return BitmapFactoryInstrumentation.decodeStream(input);
			}
			finally
			{
				// Runs whether decoding succeeds or throws, closing the stream and releasing the
				// connection.
				input.close();
				connection.disconnect();
			}
		}
		catch (Exception exception)
		{
			// Any failure, such as a malformed URL or an I/O error, is logged and reported as a
			// null bitmap.
			Log.e(NotificationHelper.class.getName(), new StringBuilder("Error in getting notification image: ").append(exception.getLocalizedMessage()).toString());
			return null;
		}
	}

	public final String getChannelId()
	{
		return getString(R.string.default_notification_channel_id);
	}

	public NotificationManager getNotificationManager()
	{
		// Looked up once and cached; on O and later, the constructor's channel setup is its first
		// caller.
		if (notificationManager == null)
		{
			notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		}
		return notificationManager;
	}

	public final Uri getDefaultSoundUri()
	{
		return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
	}

	/**
	 * Builds a text notification (for messages without images)
	 */
	public NotificationCompat.Builder buildTextNotification(String title, String body)
	{
		return new NotificationCompat.Builder(getApplicationContext(), getChannelId())
				.setSmallIcon(R.drawable.ic_notification).setContentTitle(title)
				.setStyle(new NotificationCompat.BigTextStyle().bigText(body))
				.setContentText(body).setSound(getDefaultSoundUri())
				.setContentIntent(createContentIntent()).setAutoCancel(true);
	}

	/**
	 * Builds a notification showing the image, or a text notification if there is no image.
	 */
	public NotificationCompat.Builder buildImageNotification(String title, String body, Bitmap image)
	{
		if (image != null) {
			// bigLargeIcon(null) hides the large icon in the expanded view, where the image
			// already shows as the big picture; the collapsed view shows it through setLargeIcon.
			return new NotificationCompat.Builder(getApplicationContext(), getChannelId())
					.setSmallIcon(R.drawable.ic_notification).setContentTitle(title).setContentText(body)
					.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image).bigLargeIcon(null))
					.setSound(getDefaultSoundUri()).setContentIntent(createContentIntent())
					.setLargeIcon(image).setAutoCancel(true);
		} else {
			return buildTextNotification(title, body);
		}
	}

	public final PendingIntent createContentIntent()
	{
		// FLAG_IMMUTABLE exists only from M onward, so older versions pass no flags.
		int pendingFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : 0;
		Intent intent = new Intent(this, SplashScreenActivity.class);
		intent.setAction(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		// Request code 0 with an identical intent means all notifications share one PendingIntent,
		// which FLAG_UPDATE_CURRENT refreshes rather than duplicates.
		return PendingIntent.getActivity(this, 0, intent, pendingFlags);
	}
}
