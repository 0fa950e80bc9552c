/*
 * Maps SchoolItem objects to the six-column VEDIO_MODEL table for greenDAO. Properties gives each
 * column's index, type and name, and createTable and dropTable manage the table. The two
 * bindValues methods write an entity into an insert or update statement, and the read methods
 * build or refill an entity from a cursor. Column order is fixed across all of them: _id, NAME,
 * CODE, ICON, PHONE, STATA at cursor positions 0-5, with statement parameters one higher (1-6).
 * Changing a column means changing the Properties ordinal, the CREATE statement, both bindValues
 * methods and both readEntity methods together.
 */
package library.tools.cookie;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.prisatix.smallcollege.model.SchoolItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

// Written in the form that the greenDAO 3.2.2 generator gives (the generator is not run in this build).
/**
 * DAO for table "VEDIO_MODEL": the video download records, one row per section and user
 * (CODE = section sequence number + phone, unique, so insertOrReplace replaces the older row).
 * Rows are {@link SchoolItem}s: name = video url, icon = local file path,
 * url = phone (column PHONE), sort = download state 0/1/2 (column STATA).
 */
public class VedioModelDao extends AbstractDao<SchoolItem, Long> {

    public static final String TABLENAME = "VEDIO_MODEL";

    /**
     * Properties of entity SchoolItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 must match cursor offset 0 and bind index 1, and true marks this as the
         * primary key mapped to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        public final static Property Icon = new Property(3, String.class, "icon", false, "ICON");
        /**
         * The names phone and stata only label columns; the entity values actually come from
         * getUrl and getSort.
         */
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        /**
         * int.class matches the NOT NULL column, which is always bound.
         */
        public final static Property Stata = new Property(5, int.class, "stata", false, "STATA");
    }


    public VedioModelDao(DaoConfig config) {
        super(config);
    }

    public VedioModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id an alias for SQLite's rowid, so an insert with a null id
        // gets a new id from SQLite. CODE UNIQUE makes a plain insert of a duplicate code fail
        // with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"VEDIO_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"CODE\" TEXT UNIQUE ," + // 2: code
                "\"ICON\" TEXT," + // 3: icon
                "\"PHONE\" TEXT," + // 4: phone
                "\"STATA\" INTEGER NOT NULL );"); // 5: stata
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VEDIO_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SchoolItem entity) {
        // The statement is reused, and a null field skips its bind. Clearing first makes that
        // field NULL; without it, the field would keep the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL, so SQLite picks the rowid on insert.
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }

        // PHONE is filled from getUrl, so in this table the entity's url field holds the phone.
        String phone = entity.getUrl();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
        // Always bound, because sort is a primitive int and STATA is NOT NULL; a 0 is stored as 0.
        stmt.bindLong(6, entity.getSort());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SchoolItem entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }

        String phone = entity.getUrl();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
        stmt.bindLong(6, entity.getSort());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the row start at any column, for example when this table's columns follow
        // another table's columns in a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SchoolItem readEntity(Cursor cursor, int offset) {
        // The argument order must match the SchoolItem constructor: id, name, code, icon, the
        // phone value, then the int state.
        SchoolItem entity = new SchoolItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // code
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // icon
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phone
            cursor.getInt(offset + 5) // stata
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SchoolItem entity, int offset) {
        // Refills an object that already exists, for example when refreshing an entity that was
        // loaded before; it must set the same fields as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // getInt on STATA never sees NULL, because the column is declared NOT NULL.
        entity.setSort(cursor.getInt(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(SchoolItem entity, long rowId) {
        // Copies SQLite's new rowid back into the entity so that later updates and deletes can
        // find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SchoolItem entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SchoolItem entity) {
        // A null entity throws here, and an entity without an id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO refill loaded objects in place through readEntity(cursor, entity,
        // offset).
        return true;
    }

}
