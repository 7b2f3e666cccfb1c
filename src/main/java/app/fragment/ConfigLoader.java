/*
 * Holds one untyped target whose meaning depends on the entry point used. The scan-params
 * constructor picks a scanner from a remote config setting and stores it. setDelegate treats the
 * target as a DeferredLifecycleHelper, installs its delegate and replays the actions queued before
 * one existed. get treats the target as a Context and, on debuggable builds with dev or test keys,
 * parses an overrides file into per-namespace key/value maps.
 */
package app.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import config.RemoteConfig;

import flags.AbsentValue;
import flags.FileOverrides;
import flags.FlagRegistry;
import flags.OptionalValue;
import flags.PlatformVersions;
import flags.PresentValue;
import flags.ValueSupplier;

import logging.Logger;

import measurement.ConfigSource;

import modelone.ModelOneScanner;

import modeltwo.ModelTwoScanner;

import scan.ScanParams;

import scanner.DefaultScanner;
import scanner.Scanner;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ConfigLoader implements ValueSupplier, ConfigSource {
    /**
     * Set to 4 by the scan-params constructor and otherwise to whatever the two-argument
     * constructor receives.
     */
    public final int kind;
    /**
     * Each method casts this to its own type: a scanner in the scan-params constructor,
     * DeferredLifecycleHelper in setDelegate, Context in get.
     */
    public Object target;

    public ConfigLoader(ScanParams params) {
        kind = 4;
        // Models 0, 1 and 2 choose a scanner. Any other number, including a negative one, stores a
        // NoScanner instead.
        int model = getScanModel();
        Scanner scanner;
        if (model == 0) {
            scanner = new DefaultScanner(params);
        } else if (model == 1) {
            scanner = new ModelOneScanner(params);
        } else if (model != 2) {
            this.target = new scanner.NoScanner();
            return;
        } else {
            scanner = new ModelTwoScanner(params);
        }
        this.target = scanner;
    }

    /**
     * Returns 0 when the setting is empty or not a number. For example, "1" gives 1 and a
     * ModelOneScanner, while "x" logs a parse error and gives 0, which means DefaultScanner.
     */
    public int getScanModel() {
        Object lock = RemoteConfig.LOCK;
        String model = RemoteConfig.Holder.INSTANCE.getString("location", "geo_position_type");
        Logger.info("ScanTask", "getConfig, model is " + model);
        int result = 0;
        if (!TextUtils.isEmpty(model)) {
            try {
                result = Integer.parseInt(model);
            } catch (NumberFormatException e) {
                Logger.error("ScanTask", "scan model parse fail, NumberFormatException");
            }
        }
        Logger.info("ScanTask", "final model is " + result);
        return result;
    }

    /**
     * The delegate is installed first because each replayed action calls helper.delegate rather
     * than its argument. Actions replay in queue order, so create runs before create-view before
     * start. The queue and merged saved state are then cleared so nothing replays twice.
     */
    public void setDelegate(LifecycleDelegate lifecycleDelegate) {
        DeferredLifecycleHelper helper = (DeferredLifecycleHelper) this.target;
        helper.delegate = lifecycleDelegate;
        for (Iterator iterator = helper.pendingActions.iterator(); iterator.hasNext();) {
            LifecycleAction action = (LifecycleAction) iterator.next();
            action.apply(((DeferredLifecycleHelper) this.target).delegate);
        }
        ((DeferredLifecycleHelper) this.target).pendingActions.clear();
        ((DeferredLifecycleHelper) this.target).savedState = null;
    }

    /**
     * Yields AbsentValue unless the build qualifies and the overrides file exists; otherwise it
     * yields a PresentValue wrapping the parsed FileOverrides.
     */
    @Override
    public Object get() {
        Context context = (Context) this.target;
        Object lock = FlagRegistry.LOCK;
        String type = Build.TYPE;
        String tags = Build.TAGS;
        OptionalValue result;
        // Overrides are only read on debuggable builds signed with dev or test keys.
        if (!type.equals("eng") && !type.equals("userdebug") || !tags.contains("dev-keys") && !tags.contains("test-keys")) {
            result = AbsentValue.INSTANCE;
        } else {
            // Where supported, switches to device-protected storage so the file is looked up
            // there.
            if (PlatformVersions.supportsDeviceProtectedStorage() && !context.isDeviceProtectedStorage()) {
                context = context.createDeviceProtectedStorageContext();
            }
            // Keeps the thread's original policy; the one returned by allowThreadDiskWrites is
            // discarded, so restoring this one in finally undoes both relaxations.
            StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
            try {
                StrictMode.allowThreadDiskWrites();
                OptionalValue overridesFile;
                File file = null;
                try {
                    file = new File(context.getDir("phenotype_hermetic", 0), "overrides.txt");
                } catch (RuntimeException e) {
                    // A failure to reach the data directory is logged and treated as no file.
                    Log.e("HermeticFileOverrides", "no data dir", e);
                }
                if (file != null && file.exists()) {
                    overridesFile = new PresentValue<>(file);
                } else {
                    overridesFile = AbsentValue.INSTANCE;
                }
                if (overridesFile.isPresent()) {
                    File overrides = (File) overridesFile.get();
                    FileOverrides parsed;
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(overrides)))) {
                        HashMap<String, Map<String, String>> overridesByNamespace = new HashMap<>();
                        HashMap<String, String> decodedValues = new HashMap<>();
                        String line;
                        while ((line = reader.readLine()) != null) {
                            // The limit of 3 keeps spaces inside the value: "ns a%20b x y" splits
                            // into ns, a%20b and "x y", and the key decodes to "a b". Lines with
                            // fewer fields are skipped.
                            String[] parts = line.split(" ", 3);
                            if (parts.length != 3) {
                                Log.e("HermeticFileOverrides", "Invalid: " + line);
                                continue;
                            }
                            // The namespace is used as written; only key and value are
                            // URI-decoded.
                            String namespace = new String(parts[0]);
                            String key = Uri.decode(new String(parts[1]));
                            String value = decodedValues.get(parts[2]);
                            if (value == null) {
                                String rawValue = new String(parts[2]);
                                value = Uri.decode(rawValue);
                                // Caches short values and values that needed no decoding.
                                if (value.length() < 1024 || value == rawValue) {
                                    decodedValues.put(rawValue, value);
                                }
                            }
                            if (!overridesByNamespace.containsKey(namespace)) {
                                overridesByNamespace.put(namespace, new HashMap<>());
                            }
                            // A repeated key within one namespace keeps the value from the later
                            // line.
                            overridesByNamespace.get(namespace).put(key, value);
                        }
                        Log.i("HermeticFileOverrides", "Parsed " + overrides);
                        parsed = new FileOverrides(overridesByNamespace);
                    } catch (IOException e) {
                        // Read failures escape unchecked instead of yielding AbsentValue; finally
                        // still restores the thread policy.
                        throw new RuntimeException(e);
                    }
                    result = new PresentValue<>(parsed);
                } else {
                    result = AbsentValue.INSTANCE;
                }
            } finally {
                StrictMode.setThreadPolicy(policy);
            }
        }
        return result;
    }

    /**
     * DeferredLifecycleHelper uses this with itself as target and kind 0.
     */
    public ConfigLoader(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
