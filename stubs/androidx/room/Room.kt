// Stand-in for Room (an AAR): build() makes the database class and opens its SQLite file.
package androidx.room

import android.content.Context
import android.database.sqlite.SQLiteDatabase

object Room {

    fun <T : RoomDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String) = Builder {
        // Room builds its generated subclass; this makes the declared class itself and opens a
        // plain SQLite file.
        klass.getDeclaredConstructor().newInstance().also { it.database = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null) }
    }

    class Builder<T>(val build: () -> T)
}

abstract class RoomDatabase {
    lateinit var database: SQLiteDatabase
}
