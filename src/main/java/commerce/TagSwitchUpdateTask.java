/*
 * Writes one tag's on/off flag off the calling thread. Observers of the tag LiveData queries see
 * the change once Room marks tag_setting as changed.
 */
package commerce;

/**
 * Stores whether one tag is switched on.
 */
public class TagSwitchUpdateTask implements Runnable {

    public final CommerceRepository repository;
    public final int tagId;
    public final boolean isActivated;

    public TagSwitchUpdateTask(CommerceRepository repository, int tagId, boolean isActivated) {
        this.repository = repository;
        this.tagId = tagId;
        this.isActivated = isActivated;
    }

    @Override
    public void run() {
        // An unknown tagId updates no row and raises nothing.
        repository.tagDao.updateTagSwitch(tagId, isActivated);
    }
}
