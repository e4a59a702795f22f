/*
 * Data access contract for CHDevice rows. It redeclares deleteAll and getAll from BaseDao with
 * concrete CHDevice typing.
 */
package co.elvotor.sesame.db;

import co.elvotor.sesame.db.model.CHDevice;
import co.elvotor.sesame.db.model.base.BaseDao;

import java.util.List;

public interface CHSS2Dao extends BaseDao<CHDevice> {
    @Override
    void deleteAll();

    @Override
    List<CHDevice> getAll();
}
