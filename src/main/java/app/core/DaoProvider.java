/*
 * Two unrelated jobs share this class through its first and second fields. As a task continuation
 * it deletes every Firebase instance ID token for the app's sender id on the given executor and
 * returns that background task. As a provider it builds the Room database named promerica from the
 * supplied Application and returns its tag setting DAO.
 */
package app.core;

import android.app.Application;

import androidx.room.Room;

import com.bs.ecommerce.data.database.ClubPromericaDatabase;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import com.google.android.gms.tasks.Tasks;
import dao.TagSettingDao;
import javax.inject.Provider;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class DaoProvider implements Provider, Continuation {

    public final Object first;
    public final Object second;

    public DaoProvider(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.first;
        ExecutorService executorService = (ExecutorService) this.second;
        FirebaseInstanceId rpcClient = FirebaseInstanceId.getInstance();
        // The previous task's token is read, so that its failure is thrown here; the delete
        // request does not send it.
        String token = (String) task.getResult();
        Objects.requireNonNull(rpcClient);
        // The delete runs on the executor; the returned task completes with null once the delete
        // returns, or fails with its exception.
        return Tasks.call(executorService, () -> { rpcClient.deleteToken(FirebaseApp.getInstance().getOptions().getGcmSenderId(), "*"); return null; });
    }

    @Override // javax.inject.Provider
    public Object get(){
        DatabaseModule databaseModule = (DatabaseModule) this.first;
        Application application = (Application) ((Provider) this.second).get();
        Objects.requireNonNull(databaseModule);
        // Each call builds a new database object, using the provided Application as its context.
        ClubPromericaDatabase clubPromericaDatabase = (ClubPromericaDatabase) Room.databaseBuilder(application, ClubPromericaDatabase.class, "promerica").build();
        TagSettingDao tagSettingDao = clubPromericaDatabase.tagSettingDao();
        Objects.requireNonNull(tagSettingDao, "Cannot return null from a non-@Nullable @Provides method");
        return tagSettingDao;
    }
}
