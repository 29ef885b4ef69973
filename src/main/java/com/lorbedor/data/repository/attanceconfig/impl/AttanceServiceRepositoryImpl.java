/*
 * Implements IAttanceServiceRepository without declaring any members of its own.
 */
package com.lorbedor.data.repository.attanceconfig.impl;

import com.lorbedor.data.repository.attanceconfig.IAttanceServiceRepository;

public class AttanceServiceRepositoryImpl implements IAttanceServiceRepository {
}
