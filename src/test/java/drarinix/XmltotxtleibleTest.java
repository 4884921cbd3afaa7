/*
 * Tests the command-line converter that turns a JUnit-style XML log into a readable text report.
 * One test runs main on a sample log and checks the written report for suite totals, the test
 * class, and each test's line, time and status, including failure and error details. The other
 * test captures standard output to check the messages for a wrong argument count and for a missing
 * input file. The TemporaryFolder rule gives each test a fresh directory for the output path.
 */
package drarinix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XmltotxtleibleTest {

	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	// Ejecuta main y devuelve lo que imprime
	static String salida(Runnable programa) {
		// Restoring System.out in finally means an exception from the program cannot leave output
		// redirected for later tests.
		PrintStream original = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Autoflush makes every println reach the buffer before it is read back.
		System.setOut(new PrintStream(bytes, true));
		try {
			programa.run();
		} finally {
			System.setOut(original);
		}
		return bytes.toString();
	}

	@Test
	public void escribeElInformeDelLog() throws Exception {
		File informe = new File(carpeta.getRoot(), "informe.txt");
		// The input path is relative, so it resolves against the working directory the tests run
		// from.
		Xmltotxtleible.main(new String[] { "ejemplos/log-junit.xml", informe.getPath() });
		String texto = Files.readString(informe.toPath());

		assertTrue(texto.contains("Pruebas unitarias: Calculadora\n\n-----Detalles-----\n\nPruebas: 3\nAcertadas: 1\nFallidas: 1\nErroneas: 1\nOmitidas: 0\n"));
		assertTrue(texto.contains("Clase de pruebas: CalculadoraTest\n"));
		assertTrue(texto.contains("Ruta: /app/tests/CalculadoraTest.php\nPruebas: 3\nAcertadas: 1\n"));
		assertTrue(texto.contains("Prueba: testSuma\n"));
		assertTrue(texto.contains("Linea: 8\nTiempo de ejecución: 0.002\nEstado: Acertado\n"));
		assertTrue(texto.contains("Linea: 13\nTiempo de ejecución: 0.004\nEstado: Fallido\n\n-----Detalles del fallo-----\n\n"
				+ "Tipo: PHPUnit\\Framework\\ExpectationFailedException\nDescripción: Failed asserting that 1 matches expected 2.\n"));
		assertTrue(texto.contains("Linea: 18\nTiempo de ejecución: 0.006\nEstado: Erroneo\n\n-----Detalles del error-----\n\n"
				+ "Tipo: DivisionByZeroError\nDescripción: Division by zero\n"));
	}

	@Test
	public void erroresDeParametrosYDeLectura() {
		File informe = new File(carpeta.getRoot(), "informe.txt");
		String texto = salida(() -> Xmltotxtleible.main(new String[] { "ejemplos/log-junit.xml", informe.getPath(), "otro" }));
		assertTrue(texto.contains("Verificar parametros"));
		// A wrong argument count must stop before any report file is created.
		assertFalse(informe.exists());

		texto = salida(() -> Xmltotxtleible.main(new String[] { "no-existe.xml", informe.getPath() }));
		// Only checks that the message names the missing file, not its exact wording.
		assertTrue(texto.contains("no-existe.xml"));
	}
}
