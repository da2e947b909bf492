/*
 * Stands in for the media provider under MediaStore.AUTHORITY. install creates and registers it;
 * insert writes a row and prepares the file's folder and stream suppliers. query answers image
 * queries with SQL over that table, and file and delete find or remove a picture through the row's
 * _data path. All state lives in one in-memory database per provider instance, so each install
 * starts empty.
 */
package com.brilevel.effects;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The system media provider, which Robolectric lacks (its resolver forgets inserts and answers queries
 * with null): images the app inserts become rows in SQLite, with the bucket, date and file path the
 * platform derives, and their files under external storage; the app's own queries run on them as SQL.
 */
public class MediaStoreFake extends ContentProvider {
    private SQLiteDatabase db;

    public static MediaStoreFake install() {
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        // Each call builds and creates a new provider registered for the media authority, with its
        // own empty table.
        return Robolectric.buildContentProvider(MediaStoreFake.class).create(info).get();
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _display_name TEXT, mime_type TEXT,"
                + " relative_path TEXT, bucket_display_name TEXT, date_modified INTEGER, _data TEXT)");
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        String folder = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        // The path is external storage, then RELATIVE_PATH, then the display name: "DCIM/Album"
        // with "a.png" gives <external>/DCIM/Album/a.png and the bucket "Album". Only the folders
        // are made here; the file itself appears when the app opens the output stream.
        File file = new File(Environment.getExternalStorageDirectory(), folder + "/" + values.getAsString("_display_name"));
        file.getParentFile().mkdirs();
        row.put("bucket_display_name", file.getParentFile().getName());
        // The sandbox's clock, which idling moves on (System.currentTimeMillis here is the host's).
        row.put("date_modified", SystemClock.elapsedRealtime() / 1000);
        row.put("_data", file.getPath());
        // The new row id is appended to the collection URI the app passed. This gives the item URI
        // the app gets back and later queries, opens or deletes.
        Uri item = ContentUris.withAppendedId(uri, db.insert("images", null, row));
        // Robolectric's resolver reaches a provider's files only through descriptors it cannot close on
        // Java 17, so the file's streams are handed to it directly.
        ShadowContentResolver resolver = shadowOf(getContext().getContentResolver());
        resolver.registerOutputStreamSupplier(item, () -> {
            try {
                // A new stream for each open, without append, so every write replaces the file's
                // contents.
                return new FileOutputStream(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        resolver.registerInputStreamSupplier(item, () -> {
            try {
                return new FileInputStream(file);
            } catch (IOException e) {
                return null; // deleted: the resolver then reports the file as not found
            }
        });
        return item;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if (!uri.getPath().startsWith("/external/images/media")) {
            return null;
        }
        // A numeric last segment, as in ".../images/media/5", means a single item. The query
        // becomes "_id=5" and the caller's selection and arguments are dropped; otherwise they go
        // into the SQL unchanged.
        boolean item = uri.getLastPathSegment().matches("\\d+");
        return db.query("images", projection, item ? "_id=" + ContentUris.parseId(uri) : selection,
                item ? null : args, null, null, sortOrder);
    }

    public File file(Uri uri) {
        // Null when no row has this id, for instance after delete.
        try (Cursor cursor = query(uri, new String[]{"_data"}, null, null, null)) {
            return cursor.moveToFirst() ? new File(cursor.getString(0)) : null;
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // The path is read before the row goes, because the row is the only place it is kept.
        File file = file(uri);
        if (file != null) {
            file.delete();
        }
        return db.delete("images", "_id=" + ContentUris.parseId(uri), null);
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
