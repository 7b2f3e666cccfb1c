package app.core;

import android.app.Application;
import android.os.Bundle;

import androidx.room.Room;

import com.bs.ecommerce.data.database.ClubPromericaDatabase;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import continuations.DeleteTokenContinuation;
import dao.TagSettingDao;
import inject.InstanceProvider;
import messaging.RpcClient;
import messaging.SenderIds;
import tasks.TaskContinuation;
import tasks.TaskHandle;

/**
 * One role continues a token task into a delete request on the given executor. The other builds
 * the Room database and returns its DAO.
 */
public final class DaoProvider implements InstanceProvider, TaskContinuation {

    public final Object first;
    public final Object second;

    public DaoProvider(Object message, Object formatter) {
        this.first = message;
        this.second = formatter;
    }

    @Override // tasks.TaskContinuation
    public Object continueFrom(TaskHandle task) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.first;
        ExecutorService executorService = (ExecutorService) this.second;
        RpcClient rpcClient = firebaseMessaging.e;
        // The result of the previous task is the token sent with the delete request.
        String str = (String) task.getResult();
        Objects.requireNonNull(rpcClient);
        Bundle bundle = new Bundle();
        bundle.putString("delete", "1");
        return rpcClient.extractResult(rpcClient.sendRequest(str, SenderIds.getDefaultSenderId(rpcClient.app), "*", bundle)).continueOn(executorService, new DeleteTokenContinuation(firebaseMessaging));
    }

    @Override // inject.InstanceProvider
    public Object get(){
        DatabaseModule databaseModule = (DatabaseModule) this.first;
        Application application = (Application) ((InstanceProvider) this.second).get();
        Objects.requireNonNull(databaseModule);
        // Each call builds a new Room database object, so repeated calls do not share one.
        ClubPromericaDatabase clubPromericaDatabase = (ClubPromericaDatabase) Room.databaseBuilder(application, ClubPromericaDatabase.class, "promerica").build();
        TagSettingDao tagSettingDao = clubPromericaDatabase.tagSettingDao();
        Objects.requireNonNull(tagSettingDao, "Cannot return null from a non-@Nullable @Provides method");
        return tagSettingDao;
    }
}
