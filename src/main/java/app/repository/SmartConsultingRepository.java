package app.repository;

/** The consulting (additional services) repository; SmartConsultingRepositoryImpl keeps its settings. */
public interface SmartConsultingRepository {
}
