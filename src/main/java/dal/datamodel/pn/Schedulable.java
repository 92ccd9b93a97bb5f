package dal.datamodel.pn;

/**
 * Marks the items that can be scheduled: processes and channels.
 */
public interface Schedulable {
}
