/*
 * Static helpers for background location work. Scheduling first cancels every pending job and then
 * queues one LocationJobService job; on versions before M it starts LocationService directly
 * instead. The helpers also read the device's Android ID and build a fixed signed token.
 */
package app.location;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.bs.ecommerce.service.LocationJobService;
import com.bs.ecommerce.service.LocationService;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.nio.charset.StandardCharsets;

public class LocationJobUtils
{
	public static void cancelJobs(Context context)
	{
		// Cancel all pending jobs.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			// getSystemService(Class) needs API 23, hence the version check.
			JobScheduler scheduler = context.getSystemService(JobScheduler.class);
			if (scheduler != null)
			{
				// cancelAll drops every job this app has scheduled, not only location jobs.
				scheduler.cancelAll();
			}
		}
	}

	public static String getAndroidId(Context context)
	{
		return Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
	}

	public static String createAuthToken()
	{
		// Every call yields the same compact JWT: one constant claim, no time-based claims, and a
		// deterministic HMAC-SHA512 signature keyed by the UTF-8 bytes of a constant.
		return Jwts.builder()
				.claim("NST_KEY", "bm9wU3RhdGlvblRva2Vu")
				.signWith(SignatureAlgorithm.HS512, "bm9wS2V5".getBytes(StandardCharsets.UTF_8))
				.compact();
	}

	public static void scheduleLocationJob(Context context, int time)
	{
		cancelJobs(context);

		// Create new job.
		ComponentName service = new ComponentName(context, LocationJobService.class);
		JobInfo.Builder jobInfoBuilder = new JobInfo.Builder(0, service);
		// time is in minutes, and the long literal keeps the product from overflowing int. For
		// example, time 15 gives a 900000 ms minimum latency and a 1800000 ms deadline.
		long ms = time * 60000L;
		jobInfoBuilder.setMinimumLatency(ms);
		jobInfoBuilder.setOverrideDeadline(ms * 2L);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			jobInfoBuilder.setRequiresBatteryNotLow(true);
		}

		JobScheduler scheduler = null;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			scheduler = context.getSystemService(JobScheduler.class);
		}
		else
		{
			// Below M no job is scheduled; the service is started once, with background set to
			// true.
			Intent locationServiceIntent = new Intent(context, LocationService.class);
			locationServiceIntent.setAction("startService");
			locationServiceIntent.putExtra("background", true);
			context.startService(locationServiceIntent);
		}

		if (scheduler != null)
		{
			JobInfo job = jobInfoBuilder.build();
			scheduler.schedule(job);
		}
	}
}
