/*
 * Wraps the DAO delete in a Runnable, so it can go to the repository's executor instead of running
 * on the caller's thread.
 */
package commerce;

/**
 * Empties the tag cache, so the next tag request fetches the tags again.
 */
public class ClearCacheTask implements Runnable {

    public final CommerceRepository repository;

    public ClearCacheTask(CommerceRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        // Removes every row of tag_setting.
        repository.tagDao.deleteAll();
    }
}
