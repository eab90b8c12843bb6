package com.lorverix.sportstravel.entity.homes;

/**
 * An object drawn on a local city map (MapDataEntity.objectList). The map data names no
 * members of it.
 */
public class MapObjectEntity {
}
