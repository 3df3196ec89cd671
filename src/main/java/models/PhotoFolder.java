/*
 * date defaults to 0, which the scan's Math.max uses as its starting value.
 */
package models;

/**
 * A folder of the scan results, dated by its newest file.
 */
public class PhotoFolder {
    public long date;
}
