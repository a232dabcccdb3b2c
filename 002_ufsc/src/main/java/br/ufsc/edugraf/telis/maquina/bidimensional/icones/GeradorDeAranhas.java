package br.ufsc.edugraf.telis.maquina.bidimensional.icones;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import java.util.Arrays;
import java.util.Vector;

// a classe da "m?quina de aranha"
public class GeradorDeAranhas implements Runnable
{
        // atributos
    // a lista de aranhas de um gerador
    protected Vector aranhas 	= null;

    // o total de aranhas que devem existir em um gerador
    protected int 	 quantas 	= 0;

    // a "task" de gera??o das aranhas
    protected Thread thread 	= null;

    // a imagem original, a partir da qual as aranhas s?o geradas
    protected Image  imagem 	= null;

    // cache dos dados para produzir as imagens
    protected ColorModel colorModel = null;

    // o componente para criar as imagens das aranhas
    protected Component component = null;


// auxiliar para os c?lculos
    int[] pixels  = null;
    /**
     * pixels holds the source image as ARGB ints; destino is the shared output buffer. Both are
     * released when run finishes.
     */
    int[] destino = null;
    int w = 0;
    int h = 0;



        // m?todos
    // a caixa preta de gera??o das rota??es de imagens
    // n?o entendi direito a alta velocidade aqui (???)
    protected synchronized Image gerarAranha (int index)
    {
            // cache para evitar reprocessos
        if ( index < aranhas.size() && aranhas.elementAt(index) != null)
            return ( (Image) aranhas.elementAt(index) );

            // evitar bugs indesejados; sem pixels (imagem não carregada) não há rotação
        if (index >= quantas || pixels == null)
            return imagem;

        // Sized for any rotated bounding box: with w=h=10 that is 240 ints, while 45 degrees needs
        // 14x14=196.
        if (destino == null)
            destino = new int[w*w + h*h + 2*(h+w)];

            // dados para calcular a matriz de rota??o
        double rad = 360d * index / quantas * Math.PI / 180;

        double sin=Math.sin(rad);
        double cos=Math.cos(rad);

            // dados para construir a nova imagem
        int destino_w = (int) Math.round ( Math.abs(w*cos) + Math.abs(h*sin) );
        // The box swaps at 90 degrees: w=40, h=20 gives destino_w=20, destino_h=40.
        int destino_h = (int) Math.round ( Math.abs(h*cos) + Math.abs(w*sin) );

        int centro_x = destino_w/2;
        int centro_y = destino_h/2;
        int imagem_x = w/2;
        int imagem_y = h/2;


        double yi_sin,yi_cos;

        try
        {
                // varrer a nova imagem (rotacionada)
            for (int yi = -centro_y,yiw = 0; yi < destino_h-centro_y; yi++,yiw += destino_w)
            {
                // Yields every 20 rows (and every 100 columns below) so the drawing thread keeps
                // running during a rotation.
                if ((yi + centro_y) % 20 == 0)
                    Thread.yield();

                    // para otimizar os c?lculos
                yi_cos = yi * cos;
                yi_sin = yi * sin;

                    // calcular as coordenadas deste pixel de acordo com as
                    // coordenadas homog?neas da imagem original
                for (int xi = -centro_x,idx = yiw; xi <destino_w-centro_x; xi++,idx++)
                {
                    try
                    {
                        if ((xi + centro_x) % 100 ==0)
                            Thread.yield();

                        // Inverse mapping: each destination pixel samples its source pixel, so the
                        // rotated image has no holes.
                        int x=(int) Math.round(xi*cos-yi_sin + imagem_x);
                        int y=(int) Math.round(yi_cos+xi*sin + imagem_y);
                    	// Pixels from outside the source get 0xFF, whose alpha byte is 0 in this
                    	// color model, so they are transparent.
                    	if (x < 0 || x >= w || y < 0 || y >= h)
                        {
	                            // prevenir acidentes se as aranhas j? est?o no fim...
	                        destino[idx] = 0XFF;
                        }
                        else
                        {
	                            // fazer a transferencia da cor
	                        destino[idx] = pixels[y*w + x];
                        }
                    }
                    catch (Exception e)
                    {
                        // On any failure the original image is returned uncached, so this index
                        // stays empty and is rendered again on the next request.
                        System.out.println(e);
                        return imagem;
                    }

                }
            }
        }
        catch (Exception e)
        {
            System.out.println(e);
            return imagem;
        }

            // geracao da imagem, com uma cópia dos pixels: a fonte os relê a cada nova produção
        Image img = Toolkit.getDefaultToolkit().createImage (
                        new MemoryImageSource (
                            destino_w, destino_h,
                            colorModel, // agora compartilha esta lista...
                            Arrays.copyOf(destino, destino_w * destino_h),
                            0, destino_w));

            // esperar pela gera??o do objeto-imagem, e retornar
        MediaTracker tracker = new MediaTracker(component);
        // Waiting for the image keeps destino from being overwritten by the next call while it is
        // still being read.
        tracker.addImage(img, 0);
        try
        {
            tracker.waitForAll();
        }
        catch (InterruptedException e)
        {
            throw new RuntimeException(e.getMessage());
        }

            // colocar a imagem no vector de imagens
        if (index < aranhas.size())
            aranhas.setElementAt(img, index);
        else
            aranhas.insertElementAt(img, index);

        return img;
    }


        // construtor da classe
    private GeradorDeAranhas( Image img, int qte, Component comp )
    {
            // iniciar os atributos b?sicos de refer?ncia
        imagem = img;
        quantas = qte;
        component = comp;

        // Odd counts are rounded up to even, e.g. 35 becomes 36 steps of 10 degrees.
        if (quantas % 2 != 0)
        	quantas++;
            // criar o vector para as aranhas
        aranhas = new Vector();

            // a aranha # 0 ? a pr?pria imagem, n?o ? necess?rio gerar...
        aranhas.addElement (imagem);

            // garantir o total correto de elementos
        while (aranhas.size() < quantas)
            aranhas.addElement (null);

            // algumas caracter?sticas comuns a todas as aranhas
        h = imagem.getHeight( component );
        w = imagem.getWidth( component );
        // Width -1 means the image is not loaded yet: no pixels are grabbed and no thread starts.
        if (w == -1)
            return; // n?o h? rota??o!

            // converter a imagem em pixels (necess?rio para visualizar)
        pixels = new int[ w*h ];
        if (destino == null)
            destino = new int[w*w + h*h + 2*(h+w)];
        PixelGrabber grabber = new PixelGrabber( imagem, 0, 0, w, h, pixels, 0, w );
        try
        {
            grabber.grabPixels();
        }
        catch ( InterruptedException e )
        {
            throw new RuntimeException( "Interrupted waiting for pixels!" );
        }

        // 32-bit ARGB model with alpha in the top byte; it is shared by every generated image.
        colorModel = new DirectColorModel(32, 0xFF0000, 0x00FF00, 0x0000FF, 0xFF000000);

            // criar a "task" de gera??o das aranhas
        thread = new Thread(this, "Gerador de aranhas " + geradores.size());
        thread.start();
    }

    // m?todos de acesso
        // obter (ou gerar) a aranha que est? para uma dada rota??o...
    public Image obterAranha (double rotation)
    {
            // n?o pode acontecer... protegendo-se (?!)
        if (aranhas == null)
            return imagem;

            // normaliza??o do ?ndice para selecionar a aranha
        rotation = (rotation+3600) % 360;
        // Rotation is brought into [0,360) for inputs down to -3600; -90 becomes 270, which is
        // index 27 when quantas=36.
        int idx = (int) (rotation * (quantas) / 360);

        if (idx < aranhas.size() && aranhas.elementAt(idx) != null)
            return (Image) aranhas.elementAt(idx);

            // procurar uma aranha vizinha j? gerada
        for (int i = 0; i < 20; i++)
        {
            // Looks up to 19 degrees either side for an image that is already generated before
            // rendering one.
            idx = (int) ((( rotation + i) % 360 )* (quantas) / 360);
            if ( idx < aranhas.size() && aranhas.elementAt(idx) != null)
                return (Image) aranhas.elementAt(idx);

            idx = (int) ((( rotation - i) % 360 )* (quantas) / 360);
            if ( idx < aranhas.size() && aranhas.elementAt(idx) != null)
                return (Image) aranhas.elementAt(idx);

        }
        // Nothing close is cached, so the image is rendered on the calling thread, blocking on the
        // synchronized gerarAranha.
        idx = (int) ((rotation) * (quantas) / 360);
        Image img = gerarAranha( idx );
        if (img == null) img = imagem;
        return img;
    }


        // parte pseudo-aqu?rio -- procurar um gerador que atenda ao mesmo job...
    static Vector geradores = new Vector();

    /**
     * Reuses a registered generator for an equal image with the same count. When registrar is false
     * the new generator is never shared, and limparCache cannot stop it.
     */
    public static synchronized GeradorDeAranhas obterGerador (
    			Image img, int qte,
    			Component comp, boolean registrar)
    {
        for (int i = 0; i < geradores.size(); i++)
        {
            GeradorDeAranhas candidato = (GeradorDeAranhas) geradores.elementAt(i);
            // quantas was rounded up to even in the constructor, so qte is rounded the same way.
            if (candidato.imagem.equals(img) && candidato.quantas == qte + qte % 2)
            {
                return candidato;
            }
        }
        GeradorDeAranhas gerador = new GeradorDeAranhas (img, qte, comp);
        if (registrar)
        	geradores.addElement( gerador );
        return gerador;
    }


    /**
     * First covers every 30 degrees (360 normalizes back to 0), then fills the remaining indices
     * in order, sleeping 5 ms between them.
     */
    public void run()
    {
            // aliviar um pouco a carga de CPU gerando as aranhas menos que o total
            // mas ? necess?rio saber rotacionar imagens a cada 30 graus inteiros !
        for (double a = 0; a <= 360; a+= 30d )
            obterAranha( a );

            // "auto criar" as aranhas restantes, para evitar ter que gerar em
            // "tempo real" (+ lag!)
        for (int i = 1; i < quantas; i++)
        {
                // aqui suportaria apenas 1/4 de recursos, math.random n?o me
                // garante que iria trabalhar de acordo ... acontecia efeito pendular...
            try
            {
                Thread.sleep(5);
            }
            catch (InterruptedException e)
            {
                return; // interrompida pelo driver
            }

                // cuidado com a l?gica booleana! 2 linhas abaixo funcionam nem
                // sei direito como...
            if (i >= aranhas.size() || aranhas.elementAt(i) == null)
            {
                gerarAranha(i);
                if (i % 4 == 0)
                {
                    // Every fourth step also renders a random index in [i, quantas]; quantas
                    // itself just returns the original image.
                    int j = (int) Math.round((quantas-i) * Math.random())+i;
                    gerarAranha(j);
                }
            }
        }
        // The work buffers are released after the loop has visited every slot.
        pixels = destino = null;
        thread = null;
        colorModel = null;
        component = null;

    }


    /**
     * Stops the threads of every registered generator and empties the registry.
     */
    public static synchronized void limparCache()
    {
    	for (int i = 0; i < geradores.size(); i++)
    	{
    		((GeradorDeAranhas) geradores.get(i)).matar();
    	}
    	geradores.clear();
	}

    /**
     * Thread.stop is deprecated, so the warning is suppressed.
     */
    @SuppressWarnings("deprecation")
	private void matar()
    {
        if (thread != null)
            thread.stop();
    }


}
