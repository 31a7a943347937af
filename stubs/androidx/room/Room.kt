// Stand-in for Room (an AAR): build() makes the database class and opens its SQLite database.
package androidx.room

import android.content.Context
import android.database.sqlite.SQLiteDatabase

object Room {

    fun <T : RoomDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String) = Builder(context, klass, name)

    class Builder<T : RoomDatabase>(private val context: Context, private val klass: Class<T>, private val name: String) {

        fun build(): T = klass.getDeclaredConstructor().newInstance().also {
            it.database = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null)
        }
    }
}

abstract class RoomDatabase {
    lateinit var database: SQLiteDatabase
}
