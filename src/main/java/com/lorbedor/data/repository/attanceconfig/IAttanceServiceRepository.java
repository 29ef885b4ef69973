package com.lorbedor.data.repository.attanceconfig;

/**
 * Attendance settings of a company.
 */
public interface IAttanceServiceRepository {
}
