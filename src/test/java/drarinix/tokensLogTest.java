/*
 * Tests tokensLog, which prints its report of an older-format log to standard output, captured
 * here with XmltotxtleibleTest.salida.
 */
package drarinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class tokensLogTest {

	@Test
	public void imprimeElInformeDelLog() {
		String texto = XmltotxtleibleTest.salida(() -> tokensLog.main(new String[] { "ejemplos/log-antiguo.xml" }));

		assertTrue(texto.contains("Pruebas unitarias: Calculadora\n-----Detalles-----\nPruebas: 4\nCompletadas: 4\nFallidas: 1\nErroneas: 1\n"));
		assertTrue(texto.contains("Pruebas: CalculadoraTest\n-----Detalles-----\nObjeto de pruebas: /app/tests/CalculadoraTest.php\n"));

		// Cada prueba con su estado, tras sus detalles y antes de la siguiente
		String[] pruebas = texto.split("Prueba: test");
		// Splitting on the marker yields the header piece plus one piece per test, so 5 means
		// exactly four tests.
		assertEquals(5, pruebas.length);
		assertTrue(pruebas[1].startsWith("Resta\n") && pruebas[1].contains("Estado: Fallido") && !pruebas[1].contains("Completado"));
		// A split length of 2 means the completed status appears once inside this test's piece,
		// with text after it.
		assertTrue(pruebas[2].startsWith("Suma\n") && pruebas[2].split("Estado: Completado").length == 2);
		assertTrue(pruebas[3].startsWith("Multiplica\n") && pruebas[3].split("Estado: Completado").length == 2);
		assertTrue(pruebas[4].startsWith("Divide\n") && pruebas[4].contains("Estado: Erroneo") && !pruebas[4].contains("Completado"));
	}

	@Test
	public void verificaParametros() {
		String texto = XmltotxtleibleTest.salida(() -> tokensLog.main(new String[0]));
		// Exact equality also proves nothing else is printed when there are no arguments.
		assertEquals("Verificar parametros\n", texto);
	}
}
