/*
 * A Room database type that declares no entities or DAOs of its own.
 */
package com.jalrevio.old.pagamento

import androidx.room.RoomDatabase

class CardDatabase : RoomDatabase()
