/*
 * Packs many unrelated one-argument callbacks into one class: kind selects a branch, and target
 * holds the object that branch casts and uses. The branches build the polymorphic descriptor,
 * describe descriptor elements, set navigation options, map SQL cursor rows to entities, bind
 * statement parameters and render collection or map contents. A target or argument of the wrong
 * type for the chosen kind fails with ClassCastException, so each pair must be created to match.
 */
package app.serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import descriptors.SerialDescriptorBuilder
import descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import serializers.GeneratedSerialDescriptor
import kotlinx.serialization.builtins.serializer
import app.selrovex.SelroVexViewModel
import app.navigation.SongMapper
import app.navigation.EntityFactory
import app.navigation.SongQuery
import app.navigation.TextSearchQuery
import app.query.Query
import app.database.SqlCursor
import app.database.SqlStatement
import app.network.NetworkResult
import results.QueryResult
import android.os.Bundle
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.sqlite.db.SupportSQLiteProgram

@Suppress("UNCHECKED_CAST")
public class DispatchConsumer (val target: Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * Wraps a no-argument action as kind 19, which calls it and ignores the argument.
     */
    constructor(action: () -> Any?) : this(action, 19)

    override fun invoke(argument: Any?): Any? = when (kind) {
        0 -> {
            // Adds a "type" string element, then a contextual "value" element named after the base
            // class, e.g. Polymorphic<Shape> for a Shape base.
            val builder = argument as SerialDescriptorBuilder
            SerialDescriptorBuilder.element(builder, "type", String.serializer().descriptor)
            val serialName = "kotlinx.serialization.Polymorphic<${(target as PolymorphicSerializer).baseClass.simpleName}>"
            val descriptorKind = SerialKind.CONTEXTUAL
            val typeParameters = arrayOf<SerialDescriptor>()
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            if (descriptorKind.equals(StructureKind.CLASS)) {
                throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
            }
            val valueBuilder = SerialDescriptorBuilder(serialName)
            // The value descriptor comes from an empty builder, so it has zero elements and no
            // type parameters.
            SerialDescriptorBuilder.element(builder, "value", SerialDescriptorImpl(serialName, descriptorKind, valueBuilder.elementNames.size, typeParameters.toList(), valueBuilder))
            Unit
        }
        1 -> {
            val index = argument as Int
            val descriptor = target as SerialDescriptorImpl
            // Renders the element as name and serial name, e.g. "id: kotlin.Int"; an index outside
            // the element list throws.
            descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].serialName
        }
        2 -> {
            val index = argument as Int
            val descriptor = target as GeneratedSerialDescriptor
            descriptor.elementNames[index] + ": " + descriptor.getElementDescriptor(index).serialName
        }
        3 -> {
            val builder = argument as NavOptionsBuilder
            // Pops back to and including the start destination; launchSingleTop avoids a duplicate
            // top copy, and restoreState brings back saved destination state.
            builder.popUpTo((target as NavHostController).graph.startDestinationId) {
                inclusive = true
            }
            builder.launchSingleTop = true
            builder.restoreState = true
            Unit
        }
        4, 5, 6 -> {
            val cursor = argument as SqlCursor
            // Columns 0 to 2 are required and !! throws on NULL; columns 3 and 4 may be null and
            // pass through to the mapper.
            val column0 = cursor.getLong(0)!!
            val column1 = cursor.getString(1)!!
            val column2 = cursor.getLong(2)!!
            val column3 = cursor.getLong(3)
            val column4 = cursor.getString(4)
            (target as SongMapper)(column0, column1, column2, column3, column4)
        }
        7 -> {
            val cursor = argument as SqlCursor
            val column0 = cursor.getLong(0)!!
            val column1 = cursor.getLong(1)!!
            val column2 = cursor.getLong(2)
            val column3 = cursor.getString(3)!!
            (target as EntityFactory)(column0, column1, column2, column3)
        }
        // Same four-argument factory as kind 7, but with a different column layout: here column 2
        // is a string and column 3 a required long.
        8 -> {
            val cursor = argument as SqlCursor
            val column0 = cursor.getLong(0)!!
            val column1 = cursor.getLong(1)!!
            val column2 = cursor.getString(2)!!
            val column3 = cursor.getLong(3)!!
            (target as EntityFactory)(column0, column1, column2, column3)
        }
        9, 10 -> {
            (argument as SqlStatement).bind((target as SongQuery).id)
            Unit
        }
        11 -> {
            val statement = argument as SqlStatement
            val query = target as TextSearchQuery
            // The same search text is bound to placeholders 0 through 3, so the statement needs
            // all four.
            statement.bindString(0, query.text)
            statement.bindString(1, query.text)
            statement.bindString(2, query.text)
            statement.bindString(3, query.text)
            Unit
        }
        12 -> {
            (target as SelroVexViewModel).search(argument as String)
            Unit
        }
        // Substitutes "(this Collection)" when the collection contains itself, so toString does
        // not recurse forever.
        13 -> if (argument === target) "(this Collection)" else argument.toString()
        14 -> {
            val entry = argument as Map.Entry<*, *>
            val builder = StringBuilder()
            val key = entry.key
            // Key and value are each checked for self-reference separately.
            val keyBuilder = builder.append(if (key === target) "(this Map)" else key.toString()).append('=')
            val value = entry.value
            keyBuilder.append(if (value !== target) value.toString() else "(this Map)").toString()
        }
        15 -> !(target as Bundle).containsKey(argument as String)
        16 -> {
            val cursor = argument as SqlCursor
            val list = ArrayList<Any?>()
            // Reads to the end, mapping each row with the query's mapper, and leaves the cursor
            // past its last row.
            while (cursor.cursor.moveToNext()) {
                list.add(((target as Query<*>).mapper as (SqlCursor) -> Any?).invoke(cursor))
            }
            QueryResult(list)
        }
        17 -> {
            (argument as SupportSQLiteProgram).bindLong(1, target as Long)
            Unit
        }
        18 -> (argument as SqlStatement).mapMultiple(target as (SqlCursor) -> Any?)
        19 -> (target as Function0<*>).invoke()
        else -> (target as NetworkResult).get(argument as Int)
    }
}
