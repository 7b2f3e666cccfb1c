/*
 * Counts the cached tags on the executor thread and hands the number back through postValue. 0
 * means the cache is empty.
 */
package commerce;

import androidx.lifecycle.MutableLiveData;

/**
 * Posts how many tags the cache holds.
 */
public class TagSettingsLoadTask implements Runnable {

    public final CommerceRepository repository;
    public final MutableLiveData<Integer> data;

    public TagSettingsLoadTask(CommerceRepository repository, MutableLiveData<Integer> data) {
        this.repository = repository;
        this.data = data;
    }

    @Override
    public void run() {
        data.postValue(repository.tagDao.getTagsCount());
    }
}
