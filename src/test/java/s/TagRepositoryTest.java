package s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import com.bs.ecommerce.data.database.ClubPromericaDatabase;
import com.bs.ecommerce.model.TagSetting;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.ApiUrlUtil;
import di.NetworkModule;
import network.Resource;

@RunWith(RobolectricTestRunner.class)
public class TagRepositoryTest {

    private HttpServer server;
    private ClubPromericaDatabase db;
    private CommerceRepository repository;
    private final AtomicInteger tagRequests = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/geolocationcommerce/getalltags", exchange -> {
            tagRequests.incrementAndGet();
            byte[] body = ("{\"StatusCode\":200,\"Data\":["
                    + "{\"Id\":7,\"Name\":\"Comida\",\"Order\":2,\"IsDefault\":true},"
                    + "{\"Id\":3,\"Name\":\"Salud\",\"Order\":1,\"IsDefault\":false}]}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        db = Room.inMemoryDatabaseBuilder(app, ClubPromericaDatabase.class).allowMainThreadQueries().build();
        NetworkModule network = new NetworkModule(new ApiUrlUtil("http://127.0.0.1:" + server.getAddress().getPort() + "/", app));
        repository = new CommerceRepository(network.provideRetrofit(network.provideGson(), network.provideClient()),
                db.tagSettingDao(), Runnable::run);
    }

    @After
    public void tearDown() {
        db.close();
        server.stop(0);
    }

    private Resource<List<TagSetting>> awaitSuccess(TagRepository tags) throws InterruptedException {
        tags.result.observeForever(value -> { });
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Resource<List<TagSetting>> value = tags.result.getValue();
            if (value != null && value.status == Resource.Status.SUCCESS && value.data != null && !value.data.isEmpty()) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no tags loaded: " + tags.result.getValue().status);
    }

    @Test
    public void emptyCacheIsFilledFromTheApiAndLaterReadsComeFromRoom() throws Exception {
        List<TagSetting> fetched = awaitSuccess(new TagRepository(repository, true)).data;

        assertEquals(1, tagRequests.get());
        assertEquals(2, db.tagSettingDao().getTagsCount());
        assertEquals("Salud", fetched.get(0).getName());
        assertEquals(7, fetched.get(1).getId());
        assertTrue(fetched.get(1).isDefaultTag());

        new TagSwitchUpdateTask(repository, 7, false).run();
        List<TagSetting> cached = awaitSuccess(new TagRepository(repository, false)).data;

        assertEquals(1, tagRequests.get());
        assertEquals(2, cached.get(1).getTagOrder());
        assertFalse(cached.get(1).isDefaultTag());
    }
}
