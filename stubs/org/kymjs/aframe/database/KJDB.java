// Stand-in for KJFrame 1.x (org.kymjs.aframe): small working replacement (real SQLite, one TEXT-column table per entity class); not the vendor's code.
package org.kymjs.aframe.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Each entity class gets a table named after the class, with one TEXT column per non-static field.
 * A field named "id" or "_id" of type int/long (or Integer/Long) is the INTEGER primary key and is
 * assigned by SQLite when it is 0 or null on save; a class without an "id" field gets a hidden
 * "id" key column, so where clauses such as "id!=0" work for every entity.
 */
public class KJDB {

	private static final String DB_NAME = "kjdb.db";

	private static Context helperContext;
	private static SQLiteOpenHelper sharedHelper;

	private final SQLiteOpenHelper helper;

	private KJDB(SQLiteOpenHelper helper) {
		this.helper = helper;
	}

	/** One database helper is shared while the application context stays the same. */
	public static synchronized KJDB create(Context context) {
		Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
		if (sharedHelper == null || helperContext != app) {
			helperContext = app;
			sharedHelper = new SQLiteOpenHelper(app, DB_NAME, null, 1) {
				@Override
				public void onCreate(SQLiteDatabase db) {
				}

				@Override
				public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				}
			};
		}
		return new KJDB(sharedHelper);
	}

	public <T> List<T> findAll(Class<T> c) {
		return query(c, null);
	}

	public <T> List<T> findAllByWhere(Class<T> c, String where) {
		return query(c, where);
	}

	public void deleteByWhere(Class<?> c, String where) {
		SQLiteDatabase db = open(c);
		db.execSQL("DELETE FROM " + table(c) + (where == null || where.trim().isEmpty() ? "" : " WHERE " + where));
	}

	/** Saves one entity, or each element when given a List. */
	public void save(Object entity) {
		if (entity instanceof List) {
			for (Object o : (List<?>) entity) {
				save(o);
			}
			return;
		}
		if (entity == null) {
			return;
		}
		Class<?> c = entity.getClass();
		SQLiteDatabase db = open(c);
		ContentValues values = new ContentValues();
		Field key = null;
		try {
			for (Field f : fields(c)) {
				Object v = f.get(entity);
				if (isKey(f)) {
					key = f;
					if (v == null || ((Number) v).longValue() == 0) {
						continue;
					}
				}
				values.put(f.getName(), v == null ? null : String.valueOf(v));
			}
			long rowId = db.insert(table(c), null, values);
			if (key != null && rowId != -1 && (key.get(entity) == null || ((Number) key.get(entity)).longValue() == 0)) {
				Class<?> t = key.getType();
				key.set(entity, (t == int.class || t == Integer.class) ? (Object) (int) rowId : (Object) rowId);
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	private <T> List<T> query(Class<T> c, String where) {
		SQLiteDatabase db = open(c);
		List<T> result = new ArrayList<T>();
		Cursor cursor = db.rawQuery("SELECT * FROM " + table(c)
				+ (where == null || where.trim().isEmpty() ? "" : " WHERE " + where), null);
		try {
			List<Field> fields = fields(c);
			Constructor<T> constructor = c.getDeclaredConstructor();
			constructor.setAccessible(true);
			while (cursor.moveToNext()) {
				T entity = constructor.newInstance();
				for (Field f : fields) {
					int index = cursor.getColumnIndex(f.getName());
					if (index >= 0 && !cursor.isNull(index)) {
						f.set(entity, convert(cursor.getString(index), f.getType()));
					}
				}
				result.add(entity);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			cursor.close();
		}
		return result;
	}

	private SQLiteDatabase open(Class<?> c) {
		SQLiteDatabase db = helper.getWritableDatabase();
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(c)).append(" (");
		boolean first = true;
		boolean hasId = false;
		for (Field f : fields(c)) {
			hasId |= f.getName().equals("id");
		}
		if (!hasId) {
			sql.append("id INTEGER PRIMARY KEY AUTOINCREMENT");
			first = false;
		}
		for (Field f : fields(c)) {
			if (!first) {
				sql.append(", ");
			}
			first = false;
			sql.append(f.getName()).append(isKey(f) ? " INTEGER PRIMARY KEY AUTOINCREMENT" : " TEXT");
		}
		sql.append(")");
		db.execSQL(sql.toString());
		return db;
	}

	private static String table(Class<?> c) {
		return c.getName().replace('.', '_').replace('$', '_');
	}

	private static List<Field> fields(Class<?> c) {
		List<Field> list = new ArrayList<Field>();
		for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
			for (Field f : k.getDeclaredFields()) {
				int m = f.getModifiers();
				if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || !isSimple(f.getType())) {
					continue;
				}
				f.setAccessible(true);
				list.add(f);
			}
		}
		return list;
	}

	private static boolean isKey(Field f) {
		Class<?> t = f.getType();
		return (f.getName().equals("id") || f.getName().equals("_id"))
				&& (t == int.class || t == Integer.class || t == long.class || t == Long.class);
	}

	private static boolean isSimple(Class<?> t) {
		return t.isPrimitive() || t == String.class || t == Integer.class || t == Long.class
				|| t == Double.class || t == Float.class || t == Boolean.class || t == Short.class
				|| t == Byte.class || t == Character.class;
	}

	private static Object convert(String s, Class<?> t) {
		if (t == String.class) {
			return s;
		} else if (t == int.class || t == Integer.class) {
			return Integer.valueOf(s);
		} else if (t == long.class || t == Long.class) {
			return Long.valueOf(s);
		} else if (t == double.class || t == Double.class) {
			return Double.valueOf(s);
		} else if (t == float.class || t == Float.class) {
			return Float.valueOf(s);
		} else if (t == boolean.class || t == Boolean.class) {
			return Boolean.valueOf(s);
		} else if (t == short.class || t == Short.class) {
			return Short.valueOf(s);
		} else if (t == byte.class || t == Byte.class) {
			return Byte.valueOf(s);
		} else {
			return s.isEmpty() ? '\0' : s.charAt(0);
		}
	}
}
