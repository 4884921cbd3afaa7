/*
 * Prints a readable summary of an XML test report to standard output. main stores each line of the
 * file named by its single argument in the shared field sCurrentLine and then calls tokenTestSuite
 * and tokenTestCase in that order. The order matters because the first method may rewrite the
 * field before the second reads it. A testcase line leaves a test pending, and the next line
 * decides its status: failed or erroneous for a failure or error tag, completed otherwise.
 */
package drarinix;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class tokensLog {

	/**
	 * False until the first testsuite line is printed; later suite lines use the shifted per-class
	 * indexes.
	 */
	boolean prueba = false;
	/**
	 * Collects name and value pieces joined with no separator; it is cleared only after a suite
	 * line is handled.
	 */
	String testsuite = "";// Separado por tokens
	/**
	 * True from a printed testcase line until a following line settles its status.
	 */
	boolean pruebaPendiente = false;
	String sCurrentLine = "";

	public void tokenTestSuite() {
		// Every line is echoed before any parsing.
		System.out.println(sCurrentLine);

		// Captura Pruebas principales
		if (sCurrentLine.contains("<testsuite ")) {

			// Lee atributos
			sCurrentLine = sCurrentLine.replace("<testsuite", "");
			sCurrentLine = sCurrentLine.replace(">", "");

			// Example: ` name="S" tests="3"` splits into [" name=", "S", " tests=", "3"]; values
			// sit at odd indices.
			String[] parts = sCurrentLine.split("\"");// Quota

			sCurrentLine = sCurrentLine.replace(">", "");

			// Lista la información
			for (int i = 1; i < parts.length; i += 2) {
				parts[i - 1] = parts[i - 1].replace("=", "");
				parts[i - 1] = parts[i - 1].trim();

				// Ordena información
				testsuite += parts[i - 1];
				testsuite += parts[i];
			}

			// Detalla información globlal de pruebas
			if (!prueba) {
				// First suite: parts[1] through parts[11] are the values of the first six
				// attributes, read in fixed order.
				System.out.println("Pruebas unitarias: " + parts[1]);
				System.out.println("-----Detalles-----");
				System.out.println("Pruebas: " + parts[3]);
				System.out.println("Completadas: " + parts[5]);
				System.out.println("Fallidas: " + parts[7]);
				System.out.println("Erroneas: " + parts[9]);
				System.out.println("Tiempo de ejecución: " + parts[11] + "\n\n\n\n\n");
				prueba = true;
			} else {
				// Later suites carry one more leading attribute, so each value index is two
				// higher.
				System.out.println("Pruebas: " + parts[1]);
				System.out.println("-----Detalles-----");
				System.out.println("Objeto de pruebas: " + parts[3]);
				System.out.println("Pruebas: " + parts[5]);
				System.out.println("Completadas: " + parts[7]);
				System.out.println("Fallidas: " + parts[9]);
				System.out.println("Erroneas: " + parts[11]);
				System.out.println("Tiempo de ejecución: " + parts[13] + "\n\n");
			} // Detalla información globlal de pruebas

			testsuite = "";
		} // Captura Pruebas principales

	}

	/**
	 * Handles a testcase line, or settles the pending test's status on the line after it.
	 */
	public void tokenTestCase() {

		// Captura pruebas
		if (sCurrentLine.contains("<testcase")) {

			// Prueba anterior completada
			if (pruebaPendiente)
				System.out.println("Estado: Completado\n");

			// Lee atributos
			sCurrentLine = sCurrentLine.replace("<testcase", "");
			sCurrentLine = sCurrentLine.replace(">", "");

			String[] parts = sCurrentLine.split("\"");// Quota

			sCurrentLine = sCurrentLine.replace(">", "");

			// Lista la información
			for (int i = 1; i < parts.length; i += 2) {
				parts[i - 1] = parts[i - 1].replace("=", "");
				parts[i - 1] = parts[i - 1].trim();

				// Ordena información
				testsuite += parts[i - 1];
				testsuite += parts[i];
			}

			// parts[7] and parts[11] are the fourth and sixth attribute values.
			System.out.println("Prueba: " + parts[1]);
			System.out.println("-----Detalles-----");
			System.out.println("Clase contenedora: " + parts[3]);
			System.out.println("Linea: " + parts[7]);
			System.out.println("Tiempo de ejecución: " + parts[11]);

			// The status is printed once a later line is seen, because only that line reveals a
			// failure or error.
			pruebaPendiente = true;

		} 
		else 
		{
			// Información de fallo
			if(pruebaPendiente)
			{
				// Reached only on the line after a testcase, so only a directly following failure
				// or error tag marks the test.
				if (sCurrentLine.contains("<failure") || sCurrentLine.contains("<error")) 
				{
					System.out.println(sCurrentLine + " TEEEEEEE");
					// Lee atributos
					sCurrentLine = sCurrentLine.replace("<failure", "");
					sCurrentLine = sCurrentLine.replace(">", "");
	
					String[] parts = sCurrentLine.split("\"");// Quota
	
					// Lista la información
					for (int i = 1; i < parts.length; i += 2) {
						parts[i - 1] = parts[i - 1].replace("=", "");
						parts[i - 1] = parts[i - 1].trim();
	
						// Ordena información
						testsuite += parts[i - 1];
						testsuite += parts[i];
					}
					sCurrentLine = sCurrentLine.replace(">", "");
					System.out.println("Prueba: " + parts[1]);
					System.out.println("-----Detalles-----");
	
					// Detalles fallo
					System.out.println(sCurrentLine.contains("<error") ? "Estado: Erroneo\n" : "Estado: Fallido\n");
	
					pruebaPendiente = false;
				} // Informacion de fallo
	
				// Any other line, for example a closing tag, ends the pending test as completed.
				if(pruebaPendiente)
				{
					// Prueba completada
					System.out.println("Estado: Completado\n");
					pruebaPendiente = false;
				} // Prueba completada
			}
		}
	}

	public static void main(String[] args) {
		tokensLog log = new tokensLog();

		if (args.length == 1) {
			// Abre file
			try (BufferedReader reader = new BufferedReader(new FileReader(args[0]))) {
				// Assigning to the field is how each line reaches both methods, which take no
				// parameters.
				while ((log.sCurrentLine = reader.readLine()) != null) {
					log.tokenTestSuite();
					log.tokenTestCase();
				}
			}

			catch (IOException e) {
				System.out.println(e.getMessage());
			}
		} else {
			System.out.println("Verificar parametros");
		}
	} // Main

}
