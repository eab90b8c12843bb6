package com.lorverix.sportstravel.entity.homes;

/**
 * The same Catalogue/getList reply as SceneSelectEntity, under the name the area list screens use.
 */
public class CatalogueSelectEntity extends SceneSelectEntity {
}
