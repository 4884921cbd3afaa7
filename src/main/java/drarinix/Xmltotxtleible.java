/*
 * Converts an XML test report with testsuite, testcase, failure and error tags into a readable
 * Spanish text file, one input line at a time. For each line, main checks in turn for a testcase,
 * failure, error and testsuite tag. It splits the tag on double quotes, takes attribute values by
 * fixed position and writes formatted blocks to the destination file. Two flags carry state across
 * lines: one marks whether the first suite summary has been written, the other marks a self-closed
 * testcase as passed. The checks run in sequence on one line variable, which earlier blocks may
 * rewrite or replace.
 */
package drarinix;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

public class Xmltotxtleible {

	public static void main(String[] args) {
		String rutaFuente = ""; // Path file to read
		String rutaDestino = ""; // Path file to write
		BufferedReader reader = null; // Read
		FileReader rutaRead = null;
		OutputStreamWriter escritor = null; // Write

		// Stays false until the first testsuite line is summarized; every later testsuite line
		// uses the per-class layout instead.
		boolean prueba = false;
		// Set only by a self-closing testcase line and cleared as soon as its passed status is
		// written.
		boolean estado = false;

		// Exactly two arguments are expected, source path first and destination second; any other
		// count only prints a message.
		if (args.length == 2) {
			rutaFuente = args[0];
			rutaDestino = args[1];

			try {
				// Abre file
				rutaRead = new FileReader(rutaFuente);
				// FileReader decodes the input with the platform default charset, while the writer
				// below always encodes UTF-8 and truncates any existing destination.
				reader = new BufferedReader(rutaRead);

				// Crea file
				escritor = new OutputStreamWriter(new FileOutputStream(rutaDestino, false), Charset.forName("UTF-8").newEncoder());
				
				
				String sCurrentLine;
				while ((sCurrentLine = reader.readLine()) != null) {

					// Captura TestCase
					if (sCurrentLine.contains("<testcase")) {

						// Un testcase cerrado en la misma linea se considera acertado
						if (sCurrentLine.contains("/>")) {
							// A testcase with failure or error children has no "/>" on its line,
							// so its status is written later by those blocks.
							estado = true;
						}

						// Lee atributos
						sCurrentLine = sCurrentLine.replace("<testcase", "");
						sCurrentLine = sCurrentLine.replace(">", "");
						// Example: ` name="t1" classname="C" time="0.2"/` splits into [" name=",
						// "t1", " classname=", "C", " time=", "0.2", "/"], so odd indices hold
						// values.
						String[] parts = sCurrentLine.split("\"");

						// Only the even-index name pieces are cleaned, turning " name=" into
						// "name"; the odd-index values are used as they are.
						for (int i = 1; i < parts.length; i += 2) {
							parts[i - 1] = parts[i - 1].replace("=", "");
							parts[i - 1] = parts[i - 1].trim();
						}

						escritor.write("*************************************************\n");
						// Values are read by position, so the attributes must come in a fixed
						// order: parts[9] is the fifth attribute's value and parts[13] the
						// seventh.
						escritor.write("Prueba: " + parts[1] + "\n");
						escritor.write("*************************************************\n\n");

						escritor.write("-----Detalles-----\n\n");
						escritor.write("Clase contenedora: " + parts[3] + "\n");
						escritor.write("Linea: " + parts[9] + "\n");
						escritor.write("Tiempo de ejecución: " + parts[13] + "\n");

						// Prueba acertada
						if (estado) {
							escritor.write("Estado: Acertado\n\n\n");
							estado = false;
						}
					}// TestCase

					// Informacion de fallo
					if (sCurrentLine.contains("<failure")) {

						// Lee atributos
						sCurrentLine = sCurrentLine.replace("<failure", "");
						sCurrentLine = sCurrentLine.replace(">", "");
						String[] parts = sCurrentLine.split("\"");

						for (int i = 1; i < parts.length; i += 2) {
							parts[i - 1] = parts[i - 1].replace("=", "");
							parts[i - 1] = parts[i - 1].trim();
						}

						// The testcase block left the status unwritten, so it is completed here
						// for a failed test.
						escritor.write("Estado: Fallido\n\n");

						// Detalles fallo
						escritor.write("-----Detalles del fallo-----\n\n");
						escritor.write("Tipo: " + parts[1] + "\n");
						// The description is read from the next line, which the while loop never
						// sees; the error and testsuite checks below test this new line instead.
						sCurrentLine = reader.readLine();
						escritor.write("Descripción: " + sCurrentLine + "\n\n");
					} // Informacion de fallo

					// Informacion de error
					if (sCurrentLine.contains("<error ")) {

						// Lee atributos
						sCurrentLine = sCurrentLine.replace("<failure", "");
						sCurrentLine = sCurrentLine.replace(">", "");
						String[] parts = sCurrentLine.split("\"");

						for (int i = 1; i < parts.length; i += 2) {
							parts[i - 1] = parts[i - 1].replace("=", "");
							parts[i - 1] = parts[i - 1].trim();
						}

						escritor.write("Estado: Erroneo\n\n");

						// Detalles error
						escritor.write("-----Detalles del error-----\n\n");
						escritor.write("Tipo: " + parts[1] + "\n");
						sCurrentLine = reader.readLine();
						escritor.write("Descripción: " + sCurrentLine + "\n\n");
					} // Informacion de error

					// Captura TestSuite
					if (sCurrentLine.contains("<testsuite ")) {

						// Lee atributos
						sCurrentLine = sCurrentLine.replace("<testsuite", "");
						sCurrentLine = sCurrentLine.replace(">", "");
						String[] parts = sCurrentLine.split("\"");

						// Filtra la información
						for (int i = 1; i < parts.length; i += 2) {
							parts[i - 1] = parts[i - 1].replace("=", "");
							parts[i - 1] = parts[i - 1].trim();
						}

						// Detalla información globlal de pruebas
						if (!prueba) {
							escritor.write("Pruebas unitarias: " + parts[1] + "\n\n");

							escritor.write("-----Detalles-----\n\n");
							escritor.write("Pruebas: " + parts[3] + "\n");

							// Example: tests 10, failures 2 and errors 1 give 10 - (2 + 1) = 7
							// passed; parts[11] holds the skipped count and parts[13] the time.
							int pruebas = Integer.parseInt(parts[3]);
							int fallidas = Integer.parseInt(parts[9]);
							int erroneas = Integer.parseInt(parts[7]);
							int acertadas = pruebas - (fallidas + erroneas);

							escritor.write("Acertadas: " + acertadas + "\n");
							escritor.write("Fallidas: " + fallidas + "\n");
							escritor.write("Erroneas: " + erroneas + "\n");
							escritor.write("Omitidas: " + parts[11] + "\n");
							escritor.write("Tiempo de ejecución: " + parts[13] + "\n\n\n\n\n");
							prueba = true;

						} else {
							// Later suite lines carry one more attribute before the test count, so
							// each index is two higher than in the first summary.
							escritor.write("----------------------------------------------------------------------\n");
							escritor.write("Clase de pruebas: " + parts[1] + "\n");
							escritor.write("----------------------------------------------------------------------\n\n");

							escritor.write("-----Detalles-----\n\n");
							escritor.write("Ruta: " + parts[3] + "\n");
							escritor.write("Pruebas: " + parts[5] + "\n");

							int pruebas = Integer.parseInt(parts[5]);
							int fallidas = Integer.parseInt(parts[11]);
							int erroneas = Integer.parseInt(parts[9]);
							int acertadas = pruebas - (fallidas + erroneas);

							escritor.write("Acertadas: " + acertadas + "\n");
							escritor.write("Fallidas: " + fallidas + "\n");
							escritor.write("Erroneas: " + erroneas + "\n");
							escritor.write("Omitidas: " + parts[13] + "\n");
							escritor.write("Tiempo de ejecución: " + parts[15] + "\n\n\n");
						} // Detalla información globlal de pruebas

					} // TestSuite

				} // While lectura linea
			}

			catch (IOException e) {
				// A read or write failure ends the loop with only its message printed; the finally
				// block still closes the streams.
				System.out.println(e.getMessage());
			}

			finally {
				// Cierra el fichero de destino
				try {
					// The writer is closed first so its buffered text reaches the file; exceptions
					// thrown while closing are ignored.
					if (null != escritor)
						escritor.close();
					if (null != reader)
						reader.close();

					// Cierre la ruta
					if (null != rutaRead)
						rutaRead.close();
				} catch (IOException e) {
				}

			}
		} else {
			System.out.println("Verificar parametros");
		}
	} // Main
}
