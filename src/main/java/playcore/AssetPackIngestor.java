package playcore;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Ingests zip files on a background executor.
 */
public final class AssetPackIngestor implements ingestion.Ingestor {

  public final Context context;
  public final splitcompat.SessionStore sessionStore;
  public final ModuleManager assetPackManager;
  public final Executor executor;

  public AssetPackIngestor(
      Context context,
      Executor executor,
      ModuleManager assetPackManager,
      splitcompat.SessionStore sessionStore,
      com.google.android.play.core.assetpacks.y0_2 directExecutor) {
    this.context = context;
    this.sessionStore = sessionStore;
    this.assetPackManager = assetPackManager;
    this.executor = executor;
  }

  @Override
  public final void ingest(List zipFilesToIngest, ingestion.IngestionCallback piiFreeResultCallback) {
    // Only valid once a SplitCompat instance is installed.
    if (splitcompat.SplitCompatHolder.instance.get() == null) {
      throw new IllegalStateException("Ingestion should only be called in SplitCompat mode.");
    }

    // Returns immediately; the outcome is reported later through the callback.
    executor.execute(new tasks.IndexedRunnable(this, zipFilesToIngest, piiFreeResultCallback, 1));
  }

  }
