/*
 * Class implementing HouseApi that adds no fields or methods of its own.
 */
package com.welterex.work.api.house;

public class HouseApiDefault implements HouseApi{
}
